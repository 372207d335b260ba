/*
 * Handles a click by running one of eight branches chosen by the integer variant fixed at
 * construction, casting four untyped slots to the types that branch expects. Most branches take
 * the link of the first StreamOption in a list and an Episode, then call an AppUtils launcher with
 * a context and settings manager reached through the first object's enclosing holders, and finally
 * hide the Dialog in the fourth slot. Variant 0 instead posts the text of an EditText as an anime
 * comment through an RxJava chain, or shows a toast when the text is empty.
 */
package app.listeners;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import app.media.MediaItem;
import app.listeners2.CheckoutDialog;
import app.listeners2.EpisodeQualityCallback;
import app.listeners2.StreamQualityCallback;
import app.stream.DownloadScreen;
import app.stream.StreamQualityPicker;
import app.player.ui.MovieDetailsFragment;
import app.player.ui.QualityPickerCallback;
import app.player.ui.SeasonAdapter;
import app.groups.MediaGroup;
import app.episodes.Episode;
import episodes.Episode2;
import responses.CommentsResponse;
import streams.StreamOption;
import app.util.AppUtils;

import java.util.ArrayList;

public final class ActionClickListener3 implements View.OnClickListener
{
    /**
     * Selects the branch of onClick: values 0 to 6 have their own cases, and any other value falls
     * to the default branch.
     */
    public final int variant;
    public final Object first;
    /**
     * Typed as KeyEvent.Callback so it can hold either a Dialog or a RecyclerView, since both
     * implement that interface; each branch casts it back.
     */
    public final KeyEvent.Callback fourth;
    public final Object third;
    public final Object second;

    /**
     * Nothing is checked here: each object must sit in the slot the chosen variant casts it from,
     * or the click throws ClassCastException.
     */
    public ActionClickListener3(final Object first, final Object second, final Object third, final KeyEvent.Callback fourth, final int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Used for variants 2 and 4, which read a String from third and a MediaItem from second; the
     * String comes before the MediaItem in this parameter list, unlike the field order.
     */
    public ActionClickListener3(final Object first, final String third, final MediaItem second, final Dialog fourth, final int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(final View view) {
        final int variant = this.variant;
        final KeyEvent.Callback fourth = this.fourth;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (variant) {
            // Reached for any variant outside 0 to 6; it plays the first stream option for the
            // first episode of the CommentsResponse, taking context and settings from the picker's
            // host listener two outer levels up.
            default: {
                final StreamQualityPicker streamQualityPicker = (StreamQualityPicker)first;
                final ArrayList list2 = (ArrayList)second;
                final CommentsResponse commentsResponse = (CommentsResponse)third;
                final Dialog dialog2 = (Dialog)fourth;
                final DownloadScreen.EpisodeHolder.SeriesStreamListener listener = streamQualityPicker.host;
                AppUtils.launchEpisodeStream(listener.outer.outer.context, ((StreamOption)list2.get(0)).link, (Episode)commentsResponse.getEpisodes().get(0), listener.outer.outer.settingsManager);
                dialog2.hide();
                return;
            }
            case 6: {
                final EpisodeQualityCallback episodeQualityCallback = (EpisodeQualityCallback)first;
                final ArrayList list4 = (ArrayList)second;
                final Episode2 episode2a = (Episode2)third;
                final Dialog dialog4 = (Dialog)fourth;
                // Only the first StreamOption is used; an empty list makes get(0) throw
                // IndexOutOfBoundsException before the dialog is hidden.
                final String link = ((StreamOption)list4.get(0)).link;
                final EpisodeDetailsActivity activity = episodeQualityCallback.activity;
                AppUtils.openEpisodeLink(activity, link, episode2a, activity.settingsManager);
                dialog4.hide();
                return;
            }
            // Same pattern as the default case, but the Episode is passed in directly and the call
            // goes to startEpisodeVlcPlayer.
            case 5: {
                final StreamQualityCallback streamQualityCallback = (StreamQualityCallback)first;
                final ArrayList list3 = (ArrayList)second;
                final Episode episode2 = (Episode)third;
                final Dialog dialog3 = (Dialog)fourth;
                final CheckoutDialog.AdStatus parent = streamQualityCallback.parent;
                AppUtils.startEpisodeVlcPlayer(parent.outer.context, ((StreamOption)list3.get(0)).link, episode2, parent.outer.settingsManager);
                dialog3.hide();
                return;
            }
            // Hands the whole MediaItem and the label string to openMediaStream rather than a
            // single link.
            case 4: {
                final MovieDetailsActivity movieActivity = (MovieDetailsActivity)first;
                final String label = (String)third;
                final MediaItem mediaItem3 = (MediaItem)second;
                final Dialog dialog6 = (Dialog)fourth;
                AppUtils.openMediaStream(movieActivity, mediaItem3, movieActivity.settingsManager, label);
                dialog6.hide();
                return;
            }
            case 3: {
                final SeasonAdapter.SeasonViewHolder.SeasonItemHolder actionHolder = (SeasonAdapter.SeasonViewHolder.SeasonItemHolder)first;
                final ArrayList list5 = (ArrayList)second;
                final MediaItem mediaItem = (MediaItem)third;
                final Dialog dialog5 = (Dialog)fourth;
                final SeasonAdapter.SeasonViewHolder viewHolder = actionHolder.outer;
                // Chains get(0) three times: first stream option, first group of the item, first
                // episode of that group; if any list is empty this throws before hide runs.
                AppUtils.startEpisodeStream(viewHolder.outer.context, ((StreamOption)list5.get(0)).link, (Episode)((MediaGroup)mediaItem.getGroups().get(0)).getEpisodes().get(0), viewHolder.outer.settingsManager);
                dialog5.hide();
                return;
            }
            // Like case 3, but the link arrives ready-made in third instead of coming from a
            // StreamOption list.
            case 2: {
                final SeasonAdapter.SeasonViewHolder seasonViewHolder = (SeasonAdapter.SeasonViewHolder)first;
                final String link2 = (String)third;
                final MediaItem mediaItem2 = (MediaItem)second;
                final Dialog dialog7 = (Dialog)fourth;
                final SeasonAdapter outer = seasonViewHolder.outer;
                AppUtils.openEpisodeStream(outer.context, link2, (Episode)((MediaGroup)mediaItem2.getGroups().get(0)).getEpisodes().get(0), outer.settingsManager);
                dialog7.hide();
                return;
            }
            // Passes the first option's link and an Episode2 to startWebCast, with context and
            // settings taken from the callback's host handler.
            case 1: {
                final QualityPickerCallback qualityPickerCallback = (QualityPickerCallback)first;
                final ArrayList list6 = (ArrayList)second;
                final Episode2 episode3 = (Episode2)third;
                final Dialog dialog8 = (Dialog)fourth;
                final MovieDetailsFragment.EpisodeItemHandler host = qualityPickerCallback.host;
                AppUtils.startWebCast(host.outer.context, ((StreamOption)list6.get(0)).link, episode3, host.outer.settingsManager);
                dialog8.hide();
                return;
            }
            // The comment text is sent by the service on an IO thread, and CommentPostObserver
            // receives the result on the main thread.
            case 0: {
                final AnimeDetailsActivity animeActivity = (AnimeDetailsActivity)first;
                final EditText editText = (EditText)second;
                final String animeId = (String)third;
                final RecyclerView recyclerView = (RecyclerView)fourth;
                final int mode = AnimeDetailsActivity.DEFAULT_MODE;
                // TextUtils.isEmpty rejects only null or zero-length text, so a comment made only
                // of spaces is still posted; zero-length text shows the type_comment toast
                // instead.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    animeActivity.analyticsTracker.service.postAnimeComment(editText.getText().toString(), animeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentPostObserver(animeActivity, editText, animeId, recyclerView));
                    return;
                }
                AppUtils.showToast(animeActivity.getApplicationContext(), animeActivity.getString(R.string.type_comment));
                return;
            }
        }
    }
}
