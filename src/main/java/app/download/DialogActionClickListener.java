/*
 * Passes a movie and URL to a PlayerLauncher, which opens the link in the app for type 0 and
 * externally otherwise, then hides the dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import app.model.MovieInfo;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * 0 selects openLink; any other value selects openLinkExternally.
     */
    public final int type;
    public final PlayerLauncher launcher;
    public final MovieInfo movieInfo;
    public final String url;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        String str = this.url;
        MovieInfo movieInfo = this.movieInfo;
        PlayerLauncher playerLauncher = this.launcher;
        switch (type) {
            case 0:
                playerLauncher.openLink(movieInfo, str);
                // The dialog is hidden only after openLink returns, so an exception thrown there
                // leaves it showing.
                dialog.hide();
                return;
            default:
                playerLauncher.openLinkExternally(movieInfo, str);
                dialog.hide();
                return;
        }
    }

    public DialogActionClickListener(PlayerLauncher playerLauncher, MovieInfo movieInfo, String str, Dialog dialog, int type) {
        this.type = type;
        this.launcher = playerLauncher;
        this.movieInfo = movieInfo;
        this.url = str;
        this.dialog = dialog;
    }
}
