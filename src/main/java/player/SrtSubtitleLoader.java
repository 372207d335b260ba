package player;

import com.google.android.exoplayer2.util.MimeTypes;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import java.io.File;

/** Loads the SubRip (SRT) files of a downloaded subtitle archive into the player. */
public class SrtSubtitleLoader extends SubtitleArchiveLoader {
    public SrtSubtitleLoader(EasyPlexMainPlayer.SubtitleDownloadObserver listener, File archive, int selectionFlags) {
        super(listener, archive, selectionFlags, MimeTypes.APPLICATION_SUBRIP);
    }
}
