package players;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

/**
 * The built-in player's "open in" chooser: hands the stream now playing to the picked external
 * player (VLC, MX Player or Web Video Caster), or to its store page when it is not installed.
 */
public final class LaunchPlayerListener implements DialogInterface.OnClickListener {

    private static final String VLC = "org.videolan.vlc";
    private static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    private static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";

    public final EasyPlexMainPlayer activity;
    /** The players' names, in the chooser's order. */
    public final List<String> players;

    public LaunchPlayerListener(EasyPlexMainPlayer activity, List<String> players) {
        this.activity = activity;
        this.players = players;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = players.get(which);
        String packageName = "VLC".equals(name) ? VLC : "MX PLAYER".equals(name) ? MX_PLAYER : WEB_VIDEO_CASTER;
        String url = activity.getPlayerData().getStreamUrl();
        if (url == null) {
            dialog.dismiss();
            return;
        }
        activity.pausePlayback();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(packageName);
        intent.putExtra("title", activity.getPlayerData().getTitle());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
                // No app on the device can open the store page either.
            }
        }
        dialog.dismiss();
    }
}
