package androidx.fragment.app;

import android.os.Environment;
import android.widget.Toast;

import com.google.android.exoplayer2.util.MimeTypes;
import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import app.ads.PlayerBinder;

/**
 * The app's merged delayed tasks; c picks the branch, d, e and f are the captured objects.
 * 1: a subtitle archive picked in the player's subtitle list has had time to download and unpack
 * (d the row, e the subtitle uri, f the subtitle id): the first subtitle file of the archive,
 * unpacked beside it, is loaded into the player, which keeps the id as its subtitle name. No
 * archive (download not done or failed) leaves playback as it is and says so.
 */
public final class SubtitleArchiveTask implements Runnable {

    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public SubtitleArchiveTask(int kind, Object target, Object value, Object extra) {
        this.c = kind;
        this.d = target;
        this.e = value;
        this.f = extra;
    }

    @Override
    public void run() {
        PlayerBinder.BinderCallback callback = (PlayerBinder.BinderCallback) d;
        String id = (String) f;
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) callback.adapter.context;
        File dir = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        try {
            for (FileHeader header : new ZipFile(new File(dir, "subs.zip")).getFileHeaders()) {
                String mimeType = mimeTypeOf(header.getFileName());
                if (mimeType != null) {
                    player.loadSubtitle(new File(dir, header.getFileName()), mimeType, 0);
                    player.getPlayerData().setSubtitleName(id);
                    return;
                }
            }
        } catch (ZipException e) {
            // An unreadable archive holds nothing to load.
        }
        Toast.makeText(player, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
    }

    /** The subtitle format of a file by its extension; null for anything else (the archive too). */
    static String mimeTypeOf(String name) {
        String lower = name.toLowerCase(java.util.Locale.ROOT);
        if (lower.endsWith(".srt")) {
            return MimeTypes.APPLICATION_SUBRIP;
        }
        if (lower.endsWith(".vtt")) {
            return MimeTypes.TEXT_VTT;
        }
        if (lower.endsWith(".ass") || lower.endsWith(".ssa")) {
            return MimeTypes.TEXT_SSA;
        }
        return null;
    }
}
