/*
 * Performs one of several dialog button actions, chosen by an integer kind fixed at construction.
 * The actions are: submitting a report typed into an EditText, launching an external or cast
 * player on the first stream of a list, playing an episode through a checkout dialog, or
 * forwarding to another handler. The four Object fields are reinterpreted per kind by unchecked
 * casts, so a caller must pass objects of exactly the types the matching case expects, or onClick
 * throws ClassCastException. Report kinds run an Rx request on the io scheduler and deliver it on
 * the main thread into the view model's report LiveData. They then attach a result observer
 * through observeNext so that it sees only that outcome.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.viewmodels.AnimeViewModel;
import com.sylario.ui.viewmodels.SerieDetailViewModel;
import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton;

import responses.CommentsResponse;
import app.consumers.DetailViewModelConsumer;
import app.consumers.LiveDataConsumer;
import app.functions.ContinueAction;
import app.groups.MediaGroup;
import app.handlers.ViewModelConsumer;
import app.listeners2.CheckoutDialog;
import app.listeners2.EpisodeQualityCallback;
import app.listeners2.SerieReportObserver;
import app.media.MediaItem;
import app.episodes.Episode;
import episodes.Episode2;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import app.player.ui.AppnextHolder;
import app.player.ui.MovieDetailsFragment;
import app.player.ui.QualityPickerCallback;
import app.player.ui.SeasonAdapter;
import app.player.ui.StreamSelectCallback;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import streams.StreamOption;
import app.state.MovieDetailState;
import app.stream.StreamQualityListener;
import app.stream.StreamQualityPicker;
import app.util.AppUtils;

import java.util.ArrayList;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * The role of each field depends on kind; for example, in case 0 target is the activity, host
     * the EditText, label the report title and dialog the open Dialog.
     */
    public final Object target;
    public final Object host;
    public final Object label;
    public final Object dialog;
    // Selects which of the actions below this listener performs
    public final int kind;

    /**
     * Takes label typed as String, so this overload only suits kinds that cast label to String (0,
     * 4, 7 and the default). The other kinds cast label to an episode, media item or response and
     * need the second constructor. The argument order here (kind first, dialog last as Object)
     * differs from the field order.
     */
    public DialogActionClickListener(int kind, String label, Object target, Object host, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.label = label;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object dialog = this.dialog;
        Object label = this.label;
        Object host = this.host;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                EditText text = (EditText) host;
                String title = (String) label;
                Dialog currentDialog = (Dialog) dialog;
                text.getText();
                // The report is sent only when the EditText returns non-null text; an empty field
                // still submits an empty message string.
                if (text.getText() != null) {
                    AnimeViewModel viewModel = activity.animeViewModel;
                    String token = activity.settingsManager.getSettings().token;
                    String message = text.getText().toString();
                    // subscribeOn moves the network call off the main thread, and observeOn
                    // delivers success and error back onto it so the consumers can update LiveData
                    // and UI state.
                    SingleSource request = 
                            viewModel.repository.api.submitReport(token, title, message).subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                    androidx.lifecycle.MutableLiveData<MovieDetailState> reportLiveData = viewModel.reportLiveData;
                    LiveDataConsumer successConsumer = new LiveDataConsumer(reportLiveData, 0);
                    ViewModelConsumer errorConsumer = new ViewModelConsumer(viewModel, 6);
                    // Success goes to a LiveDataConsumer over reportLiveData and failure to a
                    // ViewModelConsumer holding the view model. The observer is added to the view
                    // model's CompositeDisposable so it is disposed together with that model's
                    // other subscriptions.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    request.subscribe(observer);
                    viewModel.compositeDisposable.add(observer);
                    // Registered right after subscribing. This click runs on the main thread and
                    // the result is posted back to it, so the outcome cannot be set before this
                    // observer is attached; observeNext makes it ignore the state left by an
                    // earlier report.
                    observeNext(activity.animeViewModel.reportLiveData, activity, new ReportResultObserver(0, activity, currentDialog));
                }
                return;
            }
            case 1: {
                QualityPickerCallback callback = (QualityPickerCallback) target;
                ArrayList list = (ArrayList) host;
                Episode2 episode = (Episode2) label;
                Dialog currentDialog = (Dialog) dialog;
                MovieDetailsFragment.ViewHolder holder = callback.host;
                // Only the url of the first StreamOption is used, so an empty list throws
                // IndexOutOfBoundsException. Kinds 1, 2, 3, 5, 6, 8 and 9 hide the dialog rather
                // than dismissing it.
                AppUtils.startVlcPlayer(holder.movieDetailsFragment.context, ((StreamOption) list.get(0)).url, episode,
                        holder.movieDetailsFragment.settingsManager);
                currentDialog.hide();
                return;
            }
            case 2: {
                app.player.ui.QualityCallback callback = (app.player.ui.QualityCallback) target;
                ArrayList list = (ArrayList) host;
                MediaItem mediaItem = (MediaItem) label;
                Dialog currentDialog = (Dialog) dialog;
                SeasonAdapter.SeasonViewHolder viewHolder = callback.viewHolder;
                // The episode handed to MX Player is the first episode of the item's first group,
                // whichever stream was listed.
                AppUtils.startMxPlayer(viewHolder.seasonAdapter.context, ((StreamOption) list.get(0)).url,
                        (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getEpisodes().get(0),
                        viewHolder.seasonAdapter.settingsManager);
                currentDialog.hide();
                return;
            }
            case 3: {
                StreamSelectCallback callback = (StreamSelectCallback) target;
                ArrayList list = (ArrayList) host;
                Episode2 episode = (Episode2) label;
                Dialog currentDialog = (Dialog) dialog;
                AppnextHolder.AppnextAds holder = callback.host;
                // Same shape as case 1, but the context and settings come from the Appnext holder
                // and the episode-specific VLC launcher is used.
                AppUtils.startEpisodeVlcPlayer(holder.appnextHolder.context, ((StreamOption) list.get(0)).url, episode,
                        holder.appnextHolder.settingsManager);
                currentDialog.hide();
                return;
            }
            case 4: {
                CheckoutDialog checkoutDialog = (CheckoutDialog) target;
                String title = (String) label;
                Episode episode = (Episode) host;
                Dialog currentDialog = (Dialog) dialog;
                // Plays the episode with the checkout dialog's stored detail and a final flag of
                // true, then dismisses the dialog instead of hiding it.
                AppUtils.playMedia(checkoutDialog.context, title, checkoutDialog.detail, checkoutDialog.settingsManager, episode, true);
                currentDialog.dismiss();
                return;
            }
            case 5: {
                CheckoutDialog.MediaHolder.SourcesCallback callback = (CheckoutDialog.MediaHolder.SourcesCallback) target;
                ArrayList list = (ArrayList) host;
                Episode episode = (Episode) label;
                Dialog currentDialog = (Dialog) dialog;
                CheckoutDialog.MediaHolder holder = callback.adStatus;
                // Casts the first stream's url with the episode from label, using the context and
                // settings of the holder reached through the callback's adStatus field.
                AppUtils.startWebCast(holder.checkoutDialog.context, ((StreamOption) list.get(0)).url, episode,
                        holder.checkoutDialog.settingsManager);
                currentDialog.hide();
                return;
            }
            case 6: {
                EpisodeQualityCallback callback = (EpisodeQualityCallback) target;
                ArrayList list = (ArrayList) host;
                Episode2 episode = (Episode2) label;
                Dialog currentDialog = (Dialog) dialog;
                String url = ((StreamOption) list.get(0)).url;
                EpisodeDetailsActivity activity = callback.activity;
                // Here the callback's activity itself serves as the context for the web cast.
                AppUtils.startWebCast(activity, url, episode, activity.settingsManager);
                currentDialog.hide();
                return;
            }
            case 7: {
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                EditText text = (EditText) host;
                String title = (String) label;
                Dialog currentDialog = (Dialog) dialog;
                text.getText();
                if (text.getText() != null) {
                    SerieDetailViewModel viewModel = activity.serieDetailViewModel;
                    String message = text.getText().toString();
                    // Unlike case 0, the token is read through the view model's own settings
                    // manager rather than the activity's, and the API object is the repository's
                    // apiService.
                    String token = viewModel.settingsManager.getSettings().token;
                    SingleSource request = 
                            viewModel.repository.apiService.submitReport(token, title, message).subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                    androidx.lifecycle.MutableLiveData<MovieDetailState> reportLiveData = viewModel.reportLiveData;
                    // The consumers are built with kinds 7 and 1 instead of case 0's 0 and 6,
                    // since this path targets the series view model rather than the anime one.
                    LiveDataConsumer successConsumer = new LiveDataConsumer(reportLiveData, 7);
                    DetailViewModelConsumer errorConsumer = new DetailViewModelConsumer(viewModel, 1);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    request.subscribe(observer);
                    viewModel.compositeDisposable.add(observer);
                    // The observer that closes the flow is a SerieReportObserver over the activity
                    // and dialog, attached only for values set after this call.
                    observeNext(activity.serieDetailViewModel.reportLiveData, activity, new SerieReportObserver(0, activity, currentDialog));
                }
                return;
            }
            case 8: {
                StreamQualityPicker picker = (StreamQualityPicker) target;
                ArrayList list = (ArrayList) host;
                CommentsResponse response = (CommentsResponse) label;
                Dialog currentDialog = (Dialog) dialog;
                var observer = picker.parent;
                // The episode comes from element 0 of the response's episode list, so both that
                // list and the stream list must be non-empty. The context and settings come
                // through picker.parent.source.owner.
                AppUtils.startWebCast(observer.source.owner.context, ((StreamOption) list.get(0)).url,
                        (Episode) response.getEpisodes().get(0), observer.source.owner.settingsManager);
                currentDialog.hide();
                return;
            }
            case 9: {
                StreamQualityListener listener = (StreamQualityListener) target;
                ArrayList list = (ArrayList) host;
                CommentsResponse response = (CommentsResponse) label;
                Dialog currentDialog = (Dialog) dialog;
                var observer = listener.parent;
                // Same as case 8 except that MX Player is launched, with the chain starting at the
                // listener's parent.
                AppUtils.startMxPlayer(observer.source.owner.context, ((StreamOption) list.get(0)).url,
                        (Episode) response.getEpisodes().get(0), observer.source.owner.settingsManager);
                currentDialog.hide();
                return;
            }
            default:
                // Any kind outside 0–9 reinterprets the four fields with different types and
                // forwards them, with the clicked view, to a static handler.
                PayPalContinueButton.a((PEnums.TransitionName) target, (String) label, (String) host, (ContinueAction) dialog, view);
                return;
        }
    }

    /**
     * Attaches observer so it only sees values set after this call. When the owner is already
     * started, LiveData replays its current value synchronously inside observe, and the
     * still-false flag swallows that replay. Observers this owner had on the LiveData are removed
     * first, so repeated clicks do not stack observers or reach dialogs from earlier clicks.
     */
    private static <T> void observeNext(androidx.lifecycle.LiveData<T> liveData, androidx.lifecycle.LifecycleOwner owner,
            androidx.lifecycle.Observer<? super T> observer) {
        liveData.removeObservers(owner);
        // A one-element array lets the lambda read a flag that is changed after observe returns.
        boolean[] armed = {false};
        liveData.observe(owner, value -> {
            if (armed[0]) {
                observer.onChanged(value);
            }
        });
        armed[0] = true;
    }

    /**
     * This overload follows the field order with kind last and accepts any label object, which the
     * episode, media item and response kinds need. dialog must be a Dialog here.
     */
    public DialogActionClickListener(Object target, Object host, Object label, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.host = host;
        this.label = label;
        this.dialog = dialog;
    }
}
