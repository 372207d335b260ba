/*
 * Updates a season row's favorite button from a FavoriteResult. Status "1" sets the adapter's
 * isFavorite flag, the in-favorite icon and the added text. Any other status, null included,
 * clears the flag and shows the add icon and text. Errors, subscription and completion are
 * ignored, so a failed request leaves the button and flag as they were.
 */
package app.player.ui;

import com.sylario.R;

import org.jetbrains.annotations.NotNull;

import app.binding.FavoriteButtonBinding;
import favorites.FavoriteResult;

public final class FavoriteObserver implements io.reactivex.rxjava3.core.Observer<Object> {
    public final SeasonAdapter.SeasonViewHolder holder;

    @Override
    public final void onError(@NotNull Throwable th2) {
    }

    // Subscription callback
    @Override
    public final void onSubscribe(@NotNull io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    public FavoriteObserver(SeasonAdapter.SeasonViewHolder seasonViewHolder) {
        this.holder = seasonViewHolder;
    }

    @Override
    public final void onComplete() {
    }

    // Receives the favorite status and updates the button
    @Override
    public final void onNext(@NotNull Object obj) {
        // Each emitted item must be a FavoriteResult, since it is cast before reading the status.
        if ("1".equals(((FavoriteResult) obj).getStatus())) {
            this.holder.adapter.isFavorite = true;
            FavoriteButtonBinding binding = this.holder.binding;
            binding.icon.setImageResource(R.drawable.ic_in_favorite);
            binding.label.setText(this.holder.adapter.context.getText(R.string.added_mylist));
            return;
        }
        this.holder.adapter.isFavorite = false;
        FavoriteButtonBinding binding2 = this.holder.binding;
        binding2.icon.setImageResource(R.drawable.add_from_queue);
        binding2.label.setText(this.holder.adapter.context.getText(R.string.add_to_my_list_player));
    }
}
