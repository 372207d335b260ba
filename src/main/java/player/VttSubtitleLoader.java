package player;

import com.google.android.exoplayer2.util.MimeTypes;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import java.io.File;

/** Loads the WebVTT files of a downloaded subtitle archive into the player. */
public class VttSubtitleLoader extends SubtitleArchiveLoader {
    public VttSubtitleLoader(EasyPlexMainPlayer.SubtitleDownloadObserver listener, File archive, int selectionFlags) {
        super(listener, archive, selectionFlags, MimeTypes.TEXT_VTT);
    }
}
