package filebrowser;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import filemanager.FileManagerConfig;

import files.FileBrowser;
import files.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The file manager's state: what it was opened for, the folder it shows and that folder's
 * entries. The last folder a file was picked in is remembered for the next time.
 */
public class FileManagerViewModel extends AndroidViewModel {

    private static final String PREFS = "file_manager";
    private static final String KEY_LAST_DIR = "last_directory";

    public FileManagerConfig config;
    public FileBrowser browser;
    public final Children children = new Children();

    public FileManagerViewModel(@NonNull Application application) {
        super(application);
    }

    /** Starts browsing for config, in the last folder used (or the app's download folder). */
    public void init(FileManagerConfig config) {
        this.config = config;
        SharedPreferences prefs = getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        File fallback = getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String start = prefs.getString(KEY_LAST_DIR, fallback != null ? fallback.getAbsolutePath() : null);
        browser = new FileBrowser(new FileBrowser.Config(config.showMode), start);
        browser.onDirectoryChanged = () -> children.publish(listChildren());
        children.publish(listChildren());
    }

    public ArrayList<FileItem> listChildren() {
        return browser.listChildren();
    }

    /** Remembers the folder now shown. */
    public void saveLastDirectory() {
        getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LAST_DIR, browser.currentDir.path).apply();
    }

    /** The entries of the folder shown. */
    public static final class Children extends MutableLiveData<List<FileItem>> {
        public void publish(List<FileItem> items) {
            setValue(items);
        }
    }
}
