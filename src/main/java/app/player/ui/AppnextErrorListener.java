/*
 * Turns an Appnext ad error into a short toast, using the context reached through the view holder
 * given at construction. The mode picks which holder type that holder is cast to. A caller must
 * pass a holder whose type matches its mode, or the cast throws ClassCastException when the error
 * arrives.
 */
package app.player.ui;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.core.callbacks.OnAdError;

import cast.CastManager;

public final class AppnextErrorListener
        implements OnAdError
{
    /**
     * Fixed at construction. Only 0 has its own branch, and every other value takes the default
     * branch.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;

    public AppnextErrorListener(RecyclerView.ViewHolder holder,int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void adError(String msg)
    {
        // Mode 0 expects a SeasonAdapter.SeasonViewHolder; any other mode expects a
        // CastManager.CastSessionListener. The "" + msg turns a null message into "null".
        switch (mode) {
            case 0:
                SeasonAdapter.SeasonViewHolder detailsHost = (SeasonAdapter.SeasonViewHolder) holder;
                Toast.makeText(detailsHost.outer.context, "" + msg, Toast.LENGTH_SHORT).show();
                return;

            default:
                CastManager.CastSessionListener sessionListener = (CastManager.CastSessionListener) holder;
                Toast.makeText(sessionListener.outer.context, "" + msg, Toast.LENGTH_SHORT).show();
        }
    }
}
