/*
 * Handles a click by running one of ten branches chosen by the integer variant, casting its four
 * Object slots to the types that branch needs. Several branches play the first StreamOption's link
 * for an Episode through an AppUtils launcher and then hide the dialog. Others post a series or
 * episode comment through an RxJava chain, open a stream from an episode list adapter, or select a
 * stream from a CommentsResponse. Any variant outside 0 to 8 forwards all four slots and the view
 * to a ShippingAdapter static method. Slot types are not checked until the click, where a mismatch
 * throws ClassCastException.
 */
package app.listeners;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.ShippingAdapter;

import media.AdPlacement;
import app.media.MediaItem;
import app.listeners2.CheckoutDialog;
import details.SerieCommentPostObserver;
import app.listeners2.StreamQualityCallback;
import app.stream.DownloadScreen;
import app.stream.StreamSourceCallback;
import episodelist.EpisodeListFragment;
import app.player.ui.SeasonAdapter;
import app.groups.MediaGroup;
import app.links.StreamLink;
import app.episodes.CartEntry;
import app.episodes.Episode;
import responses.CommentsResponse;
import streams.StreamOption;
import app.util.AppUtils;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * Values 0 to 8 are handled one by one; every other value goes to the default branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ClickDispatcher(final Object first, final Object second, final Object third, final Object fourth, final int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(final View view) {
        final int variant = this.variant;
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (variant) {
            // Casts the four slots to ShippingAdapter types and passes them, with the clicked
            // view, to ShippingAdapter.ItemViewHolder.c; nothing else happens here.
            default: {
                ShippingAdapter.ItemViewHolder.c((ShippingAdapter.ShippingAdapterClickListener)first, (ShippingAdapter)second, (ShippingAdapter.ItemViewHolder)third, (ShippingAdapter.CountryAdapterClickListener)fourth, view);
                return;
            }
            case 8: {
                final StreamSourceCallback streamSourceCallback = (StreamSourceCallback)first;
                final ArrayList list = (ArrayList)second;
                final CommentsResponse commentsResponse = (CommentsResponse)third;
                final Dialog dialog = (Dialog)fourth;
                final DownloadScreen.EpisodeHolder.SeriesStreamListener listener = streamSourceCallback.parent;
                AppUtils.startEpisodeStream(listener.outer.outer.context, ((StreamOption)list.get(0)).link, (Episode)commentsResponse.getEpisodes().get(0), listener.outer.outer.settingsManager);
                dialog.hide();
                return;
            }
            // Takes the link of the first CartEntry of the response's first Episode and hands it,
            // with index 0 and the AdPlacement, to selectStream on the listener's outer holder; if
            // either list is empty this throws before the dialog is hidden.
            case 7: {
                final DownloadScreen.EpisodeHolder.SeriesStreamListener resultObserver = (DownloadScreen.EpisodeHolder.SeriesStreamListener)first;
                final CommentsResponse commentsResponse2 = (CommentsResponse)second;
                final AdPlacement str = (AdPlacement)third;
                final Dialog dialog2 = (Dialog)fourth;
                final String link = ((CartEntry)((Episode)commentsResponse2.getEpisodes().get(0)).getEntries().get(0)).getLink();
                DownloadScreen.EpisodeHolder.selectStream(resultObserver.outer, commentsResponse2, str, 0, link);
                dialog2.hide();
                return;
            }
            // Posts the text as a comment on the series identified by serieId: the request runs on
            // an IO thread and SerieCommentPostObserver runs on the main thread. Text made only of
            // spaces passes the isEmpty check.
            case 6: {
                final SerieDetailsActivity activity = (SerieDetailsActivity)first;
                final EditText editText = (EditText)second;
                final String serieId = (String)third;
                final RecyclerView recyclerView = (RecyclerView)fourth;
                final int mode = SerieDetailsActivity.DEFAULT_MODE;
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    activity.analyticsTracker.service.postSerieComment(editText.getText().toString(), serieId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieCommentPostObserver(activity, editText, serieId, recyclerView));
                    return;
                }
                AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.type_comment));
                return;
            }
            // Same shape as case 1, but it goes through the CheckoutDialog.AdStatus parent and
            // startEpisodeMxPlayer.
            case 5: {
                final StreamQualityCallback streamQualityCallback = (StreamQualityCallback)first;
                final ArrayList list2 = (ArrayList)second;
                final Episode episode = (Episode)third;
                final Dialog dialog3 = (Dialog)fourth;
                final CheckoutDialog.AdStatus parent = streamQualityCallback.parent;
                AppUtils.startEpisodeMxPlayer(parent.outer.context, ((StreamOption)list2.get(0)).link, episode, parent.outer.settingsManager);
                dialog3.hide();
                return;
            }
            // The only branch that calls dismiss rather than hide, so after openStream this dialog
            // is removed instead of just made invisible.
            case 4: {
                final EpisodeListFragment.EpisodeAdapter episodeAdapter = (EpisodeListFragment.EpisodeAdapter)first;
                final StreamLink streamLink = (StreamLink)second;
                final String label = (String)third;
                final Dialog dialog4 = (Dialog)fourth;
                final int mode = EpisodeListFragment.EpisodeAdapter.DEFAULT_MODE;
                episodeAdapter.openStream(streamLink, label);
                dialog4.dismiss();
                return;
            }
            // Reads the link from the first StreamOption and the episode from the item's first
            // group, then calls openEpisodeStream.
            case 3: {
                final SeasonAdapter.SeasonViewHolder.SeasonItemHolder actionHolder = (SeasonAdapter.SeasonViewHolder.SeasonItemHolder)first;
                final ArrayList list3 = (ArrayList)second;
                final MediaItem mediaItem = (MediaItem)third;
                final Dialog dialog5 = (Dialog)fourth;
                final SeasonAdapter.SeasonViewHolder viewHolder = actionHolder.outer;
                AppUtils.openEpisodeStream(viewHolder.outer.context, ((StreamOption)list3.get(0)).link, (Episode)((MediaGroup)mediaItem.getGroups().get(0)).getEpisodes().get(0), viewHolder.outer.settingsManager);
                dialog5.hide();
                return;
            }
            // Here second holds the link and third holds the MediaItem, the reverse of the slots
            // ActionClickListener3 uses for its variant 2; this branch calls launchEpisodeStream.
            case 2: {
                final SeasonAdapter.SeasonViewHolder seasonViewHolder = (SeasonAdapter.SeasonViewHolder)first;
                final String link = (String)second;
                final MediaItem mediaItem2 = (MediaItem)third;
                final Dialog dialog6 = (Dialog)fourth;
                final SeasonAdapter outer = seasonViewHolder.outer;
                AppUtils.launchEpisodeStream(outer.context, link, (Episode)((MediaGroup)mediaItem2.getGroups().get(0)).getEpisodes().get(0), outer.settingsManager);
                dialog6.hide();
                return;
            }
            case 1: {
                final QualitySelectCallback streamChoiceListener = (QualitySelectCallback)first;
                final ArrayList list4 = (ArrayList)second;
                final Episode episode2 = (Episode)third;
                final Dialog dialog7 = (Dialog)fourth;
                final AdController.AdControllerAction action = streamChoiceListener.parent;
                AppUtils.startEpisodeStream(action.outer.context, ((StreamOption)list4.get(0)).link, episode2, action.outer.settingsManager);
                dialog7.hide();
                return;
            }
            // Posts an episode comment: the Integer id becomes a string through String.valueOf,
            // the request runs on an IO thread, and CommentPostObserver2 receives the result on
            // the main thread.
            case 0: {
                final CommentsObserver presenter = (CommentsObserver)first;
                final EditText editText2 = (EditText)second;
                final Integer itemId = (Integer)third;
                final RecyclerView recyclerView2 = (RecyclerView)fourth;
                if (!TextUtils.isEmpty(editText2.getText().toString())) {
                    presenter.presenter.outer.analyticsTracker.service.postEpisodeComment(editText2.getText().toString(), String.valueOf(itemId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentPostObserver2(presenter, editText2, itemId, recyclerView2));
                    return;
                }
                // This branch uses a literal message, where the
                // series and anime branches read a string resource.
                Toast.makeText(presenter.presenter.outer.context, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
