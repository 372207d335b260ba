/*
 * Routes one click to one of six handlers chosen by the action code, so a single listener class
 * can serve several dialogs and buttons. The constructor stores three untyped objects plus a
 * KeyEvent.Callback slot, and onClick casts them to the types each action expects, so callers must
 * pair each code with the right objects or the cast throws ClassCastException. Actions 0 to 3 and
 * the default start playback from a link, the first stream option or the first episode, then close
 * the dialog held in the callback slot. Action 4 posts a comment and uses that slot for a
 * RecyclerView instead.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

import app.listeners2.CheckoutDialog;
import app.listeners2.CommentPostObserver;
import app.listeners2.CommentSubmitListener;
import app.player.ui.SeasonAdapter;
import app.stream.DownloadQualityCallback;
import app.stream.DownloadScreen;
import catalog.EpisodeCollection;
import app.episodes.Episode;
import app.media.MediaItem;
import repository.MediaRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.groups.MediaGroup;
import streams.StreamOption;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.AppUtils;

import java.util.ArrayList;

public final class DialogActionClickListener3 implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; 0 to 4 are explicit cases and any other value falls to the
     * default download-screen branch.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds a Dialog for every action except 4, where it holds the RecyclerView handed on to the
     * comment observer; Dialog and View both implement KeyEvent.Callback, which is why one field
     * type fits both.
     */
    public final KeyEvent.Callback callback;

    public DialogActionClickListener3(Object first, Object second, Object third, KeyEvent.Callback callback, int action)
    {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
            {
                AdController controller = (AdController) first;
                String link = (String) second;
                Episode episode = (Episode) third;
                Dialog dialog = (Dialog) callback;
                // Starts the episode from the given link with the controller's context, auth and
                // settings, and then dismisses the dialog, where the other playback branches only
                // hide it.
                AppUtils.startEpisode(controller.context, link, controller.authManager, controller.settingsProvider, episode, true);
                dialog.dismiss();
                break;
            }

            case 1:
            {
                QualitySelectCallback qualityCallback = (QualitySelectCallback) first;
                ArrayList list = (ArrayList) second;
                Episode episode = (Episode) third;
                Dialog dialog = (Dialog) callback;
                AdController.AdControllerAction controllerAction = qualityCallback.parent;
                // Only the first StreamOption in the list is used, so an empty list throws
                // IndexOutOfBoundsException before the dialog is hidden.
                AppUtils.startVlcPlayer(controllerAction.controller.context, ((StreamOption) list.get(0)).url, episode, controllerAction.controller.settingsProvider);
                dialog.hide();
                break;
            }

            case 2:
            {
                SeasonAdapter.SeasonViewHolder.SerieQualityCallback serieCallback = (SeasonAdapter.SeasonViewHolder.SerieQualityCallback) first;
                ArrayList list = (ArrayList) second;
                MediaItem mediaItem = (MediaItem) third;
                Dialog dialog = (Dialog) callback;
                SeasonAdapter.SeasonViewHolder holder = serieCallback.holder;
                Context context = holder.adapter.context;
                String link = ((StreamOption) list.get(0)).url;
                AppUtils.playSerie(context, mediaItem, holder.adapter.settingsProvider, link);
                dialog.hide();
                break;
            }

            case 3:
            {
                app.player.ui.IndexedQualityCallback seasonCallback = (app.player.ui.IndexedQualityCallback) first;
                ArrayList list = (ArrayList) second;
                MediaItem mediaItem = (MediaItem) third;
                Dialog dialog = (Dialog) callback;
                SeasonAdapter.SeasonViewHolder holder = seasonCallback.holder;
                // Plays the first stream option against the first episode of the item's first
                // season, so the item needs at least one season holding at least one episode.
                AppUtils.openEpisode(holder.adapter.context, ((StreamOption) list.get(0)).url, (Episode) ((MediaGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0),
                        holder.adapter.settingsProvider);
                dialog.hide();
                break;
            }

            case 4:
            {
                CommentSubmitListener submitListener = (CommentSubmitListener) first;
                EditText editText = (EditText) second;
                Integer num = (Integer) third;
                RecyclerView recyclerView = (RecyclerView) callback;
                Editable text = editText.getText();
                CheckoutDialog checkoutDialog = submitListener.checkoutDialog;
                // A null or empty field shows a toast instead of sending a request, so blank
                // comments never reach the API.
                if (text != null && text.length() > 0)
                {
                    MediaRepository tracker = checkoutDialog.tracker;
                    // The post runs on the io scheduler and its result arrives on the main thread,
                    // where CommentPostObserver can update the EditText and RecyclerView it
                    // receives; num is sent as its string form.
                    tracker.api.postComment(editText.getText().toString(), String.valueOf(num)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommentPostObserver(submitListener, editText, num, recyclerView));
                } else
                {
                    Toast.makeText(checkoutDialog.context, R.string.type_to_comment, Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
            {
                DownloadQualityCallback qualityCallback = (DownloadQualityCallback) first;
                ArrayList list = (ArrayList) second;
                EpisodeCollection collection = (EpisodeCollection) third;
                Dialog dialog = (Dialog) callback;
                DownloadScreen.EpisodeHolder.EpisodeResultObserver observer = qualityCallback.observer;
                // Same pattern as action 1 but reached through the download screen's holder: the
                // first stream option is played with the collection's first episode.
                AppUtils.startVlcPlayer(observer.holder.screen.context, ((StreamOption) list.get(0)).url, (Episode) collection.getEpisodes().get(0), observer.holder.screen.settingsProvider);
                dialog.hide();
                break;
            }
        }
    }
}
