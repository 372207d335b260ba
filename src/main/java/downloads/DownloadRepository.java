/*
 * Gives the download controller its DownloadDao through Local, which keeps only a Context and
 * looks the DAO up from AppDatabase on every dao() call.
 */
package downloads;

import android.content.Context;

import com.sylario.ui.downloadmanager.core.storage.AppDatabase;

import dao.DownloadDao;

/**
 * Where the download controller reads and writes downloads: the download manager's database.
 */
public class DownloadRepository {

    public final Local local;

    public DownloadRepository(Context context) {
        this.local = new Local(context);
    }

    public static final class Local {

        private final Context context;

        Local(Context context) {
            this.context = context;
        }

        public DownloadDao dao() {
            return AppDatabase.getInstance(context).downloadDao();
        }
    }
}
