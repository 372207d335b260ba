package player;

import android.widget.Toast;
import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import java.io.File;
import java.util.function.Consumer;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * Takes the entries of a downloaded subtitle archive one by one: extracts each file beside the
 * archive and hands it to the player as a subtitle of this loader's format.
 */
abstract class SubtitleArchiveLoader implements Consumer<FileHeader> {
    private final EasyPlexMainPlayer.SubtitleDownloadObserver listener;
    private final File archive;
    private final int selectionFlags;
    private final String mimeType;
    private final ZipFile zipFile;

    SubtitleArchiveLoader(EasyPlexMainPlayer.SubtitleDownloadObserver listener, File archive, int selectionFlags,
            String mimeType) {
        this.listener = listener;
        this.archive = archive;
        this.selectionFlags = selectionFlags;
        this.mimeType = mimeType;
        this.zipFile = new ZipFile(archive);
    }

    @Override
    public void accept(FileHeader header) {
        if (header.isDirectory()) {
            return;
        }
        File target = archive.getParentFile();
        try {
            zipFile.extractFile(header, target.getAbsolutePath());
        } catch (ZipException e) {
            Toast.makeText(listener.outer, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
            return;
        }
        listener.outer.loadSubtitle(new File(target, header.getFileName()), mimeType, selectionFlags);
    }
}
