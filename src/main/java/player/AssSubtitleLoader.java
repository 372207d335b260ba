package player;

import com.google.android.exoplayer2.util.MimeTypes;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import java.io.File;

/** Loads the SubStation Alpha (ASS) files of a downloaded subtitle archive into the player. */
public class AssSubtitleLoader extends SubtitleArchiveLoader {
    public AssSubtitleLoader(EasyPlexMainPlayer.SubtitleDownloadObserver listener, File archive, int selectionFlags) {
        super(listener, archive, selectionFlags, MimeTypes.TEXT_SSA);
    }
}
