/*
 * Receives the links a resolver found for one episode entry and decides how to play them. When
 * qualities are not to be shown, the first link is cast if a session is connected, offered in a
 * bottom sheet of players if the player choice is 1, or streamed directly. Otherwise the user
 * picks a quality from a list dialog. The player listeners and the quality dialog's listener all
 * get this object, and SourceSelectClickListener reaches parent through it to start the stream.
 */
package app.listeners2;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher;
import app.listeners.DialogCloseListener;
import app.listeners.ItemChoiceClickListener;
import app.listeners.MultiActionClickListener;
import app.ads.StreamChooserListener;
import streams.StreamOption;
import app.episodes.Episode;
import resolver.LinkResolver;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

public final class StreamQualityCallback implements LinkResolver.ActionHolder
{

    public final CheckoutDialog.AdStatus parent;
    public final Episode episode;
    public final int position;
    public final CastSession castSession;

    public StreamQualityCallback(int i, Episode episode, CheckoutDialog.AdStatus adStatus, CastSession castSession)
    {
        parent = adStatus;
        this.episode = episode;
        position = i;
        this.castSession = castSession;
    }

    @Override
    public final void onLinksResolved(ArrayList<StreamOption> option, boolean showQualities)
    {
            if (!showQualities)
        {
            // The cast session is the one captured at construction, and its connected state is
            // checked when the links arrive; a null session falls through to local playback.
            if (castSession == null || !castSession.isConnected())
            {
                if (parent.checkoutDialog.settingsManager.getSettings().getPlayerChoice() == 1)
                {
        
                    Dialog hook = new Dialog(parent.checkoutDialog.context);
                android.view.WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.prepare(hook, 1, R.layout.dialog_bottom_stream, false));
                DialogWindowUtils.copyWindowAttributes(hook, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                LinearLayout vlc = (LinearLayout)hook.findViewById(R.id.vlc);
                LinearLayout mxp = (LinearLayout)hook.findViewById(R.id.mxPlayer);
                LinearLayout easyPlex = (LinearLayout)hook.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = (LinearLayout)hook.findViewById(R.id.webCast);
                // Each player row gets this callback, the full link list and the sheet, so the
                // chosen player can reach parent and the links.
                vlc.setOnClickListener(new ActionClickListener3(this, option, episode, hook, 5));

                mxp.setOnClickListener(new ClickDispatcher(this, option, episode, hook, 5));
                webCast.setOnClickListener(new MultiActionClickListener(this, option, episode, hook, 4));
                easyPlex.setOnClickListener(new ItemChoiceClickListener(this, episode, position, option, hook));
                hook.show();
                hook.getWindow().setAttributes(params);
                // The close button gets its own listener holding the sheet; show() and
                // setAttributes then run a second time, once the button is wired.
                DialogCloseListener dialogCloseListener = new DialogCloseListener(hook, 12);
                hook.findViewById(R.id.bt_close).setOnClickListener(dialogCloseListener);
                hook.show();
                hook.getWindow().setAttributes(params);
                }
                else
                {
                    // Without a quality choice only the first link is used, so the list must not
                    // be empty here or get(0) throws.
                    String s1 = ((StreamOption)option.get(0)).url;
                    parent.startStream(position, episode, episode.getEntries().get(position), s1);
                }
            } else
            {
                parent.startCast(episode, castSession, ((StreamOption)option.get(0)).url);
            }
        } else
        {
                if (option != null)
            {
                // Labels are built in list order, so the item index the dialog passes to its
                // listener is the index of the same link; three links give three rows, and tapping
                // the third row selects index 2.
                CharSequence acharsequence[] = new CharSequence[option.size()];
                for (int j = 0; j < option.size(); j++)
                {
                    acharsequence[j] = ((StreamOption)option.get(j)).quality;
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(parent.checkoutDialog.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.checkoutDialog.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                StreamChooserListener streamChooserListener = new StreamChooserListener(this, episode, option, position, 1);
                builder.setItems(acharsequence, streamChooserListener);
                builder.show();
            } else
            {
                Toast.makeText(parent.checkoutDialog.context, "NULL", Toast.LENGTH_SHORT).show();


            }
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(parent.checkoutDialog.context, "Error", Toast.LENGTH_SHORT).show();

    }
}
