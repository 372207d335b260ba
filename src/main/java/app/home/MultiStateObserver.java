/*
 * Sends an observed value to one of five handlers chosen by kind, casting owner and target to
 * whatever that handler needs. Kinds 3 and 2 drive a download progress bar and size label, on the
 * series details screen and in a checkout dialog row. They show these only when the progress
 * belongs to the displayed media and the current user. Kind 1 closes a suggestion dialog once a
 * result arrives. Kind 0 sets up a grid list. Any other kind forwards to
 * ComposeFormDataCollectionFragment.n.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.DownloadSizes;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.ComposeFormDataCollectionFragment;

import media.AdPlacement;
import app.episodes.Episode;
import app.progress.DownloadProgress;
import app.listeners2.CheckoutDialog;
import t9.SuggestResult;
import app.util.AppUtils;
import utils.DividerDecoration;
import w4.ListData;
import app.binding.ProgressBinding;
import xi.FormState;

public final class MultiStateObserver implements Observer {
    /**
     * Kinds 0 to 3 have their own cases, and every other value takes the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        final Object owner = this.owner;
        switch (kind) {
            case 3: {
                final SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity)owner;
                final AdPlacement adPlacement = (AdPlacement)target;
                final DownloadProgress downloadProgress = (DownloadProgress)o;
                if (downloadProgress != null) {
                    // Every non-null progress refreshes the activity's download views first,
                    // whether or not it matches this media.
                    serieDetailsActivity.refreshDownloadViews();
                    // Progress is shown only when all of these hold: the media id and downloaded
                    // count are non-null, the id equals the placement's mediaId, and the user key
                    // matches the one AppUtils.getUserKey returns for this activity.
                    if (downloadProgress.getMediaId() != null && downloadProgress.getDownloaded() != null && downloadProgress.getMediaId().equals(adPlacement.mediaId) && AppUtils.getUserKey(serieDetailsActivity).equals(downloadProgress.getUserKey())) {
                        // The percentage is computed in double arithmetic. For example, 250
                        // downloaded of 1000 total gives 25.0, which the int cast truncates to 25.
                        final double n = 100.0 * downloadProgress.getDownloaded() / downloadProgress.getTotal();
                        serieDetailsActivity.binding.downloadContainer.setVisibility(View.VISIBLE);
                        serieDetailsActivity.binding.downloadProgressBar.setVisibility(View.VISIBLE);
                        serieDetailsActivity.binding.downloadSizeText.setVisibility(View.VISIBLE);
                        serieDetailsActivity.binding.downloadProgressBar.setProgress((int)n);
                        // The total is narrowed with intValue() before being passed to
                        // DownloadSizes.totalBytes, and the result is formatted by
                        // AppUtils.formatBytes.
                        serieDetailsActivity.binding.downloadSizeText.setText((CharSequence)AppUtils.formatBytes(DownloadSizes.totalBytes(downloadProgress, downloadProgress.getTotal().intValue()), true));
                        return;
                    }
                    // Progress for another media or user resets the bar to 0 and hides the bar,
                    // label and container, the same as a null value does.
                    serieDetailsActivity.binding.downloadProgressBar.setProgress(0);
                    serieDetailsActivity.binding.downloadProgressBar.setVisibility(View.GONE);
                    serieDetailsActivity.binding.downloadSizeText.setVisibility(View.GONE);
                    serieDetailsActivity.binding.downloadContainer.setVisibility(View.GONE);
                    return;
                }
                else {
                    serieDetailsActivity.binding.downloadProgressBar.setProgress(0);
                    serieDetailsActivity.binding.downloadProgressBar.setVisibility(View.GONE);
                    serieDetailsActivity.binding.downloadSizeText.setVisibility(View.GONE);
                    serieDetailsActivity.binding.downloadContainer.setVisibility(View.GONE);
                    return;
                }
            }
            case 2: {
                final CheckoutDialog.AdStatus adStatus = (CheckoutDialog.AdStatus)owner;
                final Episode episode = (Episode)target;
                final DownloadProgress downloadProgress2 = (DownloadProgress)o;
                // The bar and label belong to the dialog row's own progress binding, not to an
                // activity.
                final ProgressBinding progressBinding = adStatus.progressBinding;
                if (downloadProgress2 != null) {
                    // This uses the same match rule as kind 3, except the media id is compared
                    // with the episode id turned into a String. For example, episode id 42 must
                    // match the media id "42".
                    if (downloadProgress2.getMediaId() != null && downloadProgress2.getDownloaded() != null && downloadProgress2.getMediaId().equals(String.valueOf(episode.getId())) && AppUtils.getUserKey(adStatus.outer.context).equals(downloadProgress2.getUserKey())) {
                        final double n2 = 100.0 * downloadProgress2.getDownloaded() / downloadProgress2.getTotal();
                        progressBinding.progressBar.setVisibility(View.VISIBLE);
                        progressBinding.sizeText.setVisibility(View.VISIBLE);
                        progressBinding.progressBar.setProgress((int)n2);
                        // Unlike kind 3, the total is passed to totalBytes without calling
                        // intValue().
                        final String size = AppUtils.formatBytes(DownloadSizes.totalBytes(downloadProgress2, downloadProgress2.getTotal()), true);
                        progressBinding.sizeText.setText((CharSequence)size);
                        return;
                    }
                    // A mismatch or a null value resets the bar to 0 and hides the bar and label;
                    // this row has no container to hide.
                    progressBinding.progressBar.setProgress(0);
                    progressBinding.progressBar.setVisibility(View.GONE);
                    progressBinding.sizeText.setVisibility(View.GONE);
                    return;
                }
                else {
                    progressBinding.progressBar.setProgress(0);
                    progressBinding.progressBar.setVisibility(View.GONE);
                    progressBinding.sizeText.setVisibility(View.GONE);
                    return;
                }
            }
            case 1: {
                final CommentsFragment commentsFragment = (CommentsFragment)owner;
                final Dialog dialog = (Dialog)target;
                final SuggestResult suggestResult = (SuggestResult)o;
                // A null result leaves the dialog open and shows no message.
                if (suggestResult != null) {
                    // The dialog is dismissed before the success message is shown.
                    dialog.dismiss();
                    AppUtils.showMessage((Context)commentsFragment.requireActivity(), commentsFragment.requireActivity().getString(R.string.suggest_success));
                }
                return;
            }
            case 0: {
                final CommentsFragment commentsFragment2 = (CommentsFragment)owner;
                final RecyclerView recyclerView = (RecyclerView)target;
                final ListData listData = (ListData)o;
                // Only a non-null ListData sets up the three-column grid, and it uses the
                // fragment's shared gridAdapter.
                if (listData != null) {
                    recyclerView.setLayoutManager((RecyclerView.LayoutManager)new GridLayoutManager((Context)commentsFragment2.requireActivity(), 3));
                    recyclerView.addItemDecoration((RecyclerView.ItemDecoration)new DividerDecoration(3, AppUtils.toPixels((Context)commentsFragment2.requireActivity(), 0)));
                    commentsFragment2.gridAdapter.submitData(listData);
                    recyclerView.setAdapter(commentsFragment2.gridAdapter);
                }
                return;
            }
            default: {
                // In the default case the owner must be a ComposeFormDataCollectionFragment, the
                // target a FormState and the value a Boolean.
                ComposeFormDataCollectionFragment.n((ComposeFormDataCollectionFragment) owner, (FormState) target, (Boolean) o);
                return;
            }
        }
    }

    public MultiStateObserver(final int kind, final Object owner, final Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
