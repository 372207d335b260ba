package app.listeners;

import androidx.lifecycle.Observer;

import com.sylario.R;
import com.sylario.ui.streaming.StreamingetailsActivity;

import favorites.FavoriteResult;

/**
 * Observer of a details screen; kind picks the branch.
 * 10: the server's answer whether a live channel is a favourite (target the channel's screen):
 * status "1" marks it and shows the in-favourite icon, anything else shows the add icon.
 */
public final class DetailsObserver implements Observer<FavoriteResult> {
    public final Object target;
    public final int kind;

    public DetailsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(FavoriteResult result) {
        if (kind != 10) {
            throw new IllegalStateException("No observer action for kind " + kind);
        }
        StreamingetailsActivity activity = (StreamingetailsActivity) target;
        activity.isFavorite = result != null && "1".equals(result.getStatus());
        activity.binding.favoriteIcon.setImageResource(activity.isFavorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }
}
