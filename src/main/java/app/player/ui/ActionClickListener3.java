/*
 * Handles a click on an action entry in a season view. Action code 0 opens the item's web link in
 * an external viewer. Any other code fetches the item from the adapter's repository on a
 * background scheduler and hands the result to a watchlist observer on the main thread. The view
 * holder supplies the adapter, whose activity, repository and config are used.
 */
package app.player.ui;

import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylario.R;

import actions.ActionItem;

public final class ActionClickListener3 implements View.OnClickListener {
    public final SeasonAdapter.SeasonViewHolder parent;
    public final ActionItem item;
    public final int action;

    @Override
    public final void onClick(final View view) {
        // Only 0 opens a view intent; every other value, negative ones included, takes the fetch
        // branch.
        int action = this.action;
        final ActionItem item = this.item;
        switch (action) {
            case 0:
                String link = item.getLink();
                SeasonAdapter adapter = parent.adapter;
                // A null or empty link falls back to the URL held in a string resource, so the
                // intent is still fired with some address.
                if (link != null && !item.getLink().isEmpty()) {
                    adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getLink())));
                } else {
                    adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(adapter.activity.getString(R.string.yobex))));
                }
                break;
            default:
                SeasonAdapter adapter2 = parent.adapter;
                // The numeric item id is sent as a string along with the configured API key; the
                // request runs on the computation scheduler and its result arrives on the Android
                // main thread, where the observer can touch views.
                adapter2.repository.fetchItem(String.valueOf(item.getId()), adapter2.appConfig.getConfig().apiKey)
                        .subscribeOn(Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new WatchlistToggleObserver(parent, item));
        }
    }

    public ActionClickListener3(final SeasonAdapter.SeasonViewHolder parent, final ActionItem item, final int action) {
        this.action = action;
        this.parent = parent;
        this.item = item;
    }
}
