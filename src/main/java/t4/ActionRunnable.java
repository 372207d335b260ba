package t4;

import b9.StreamingItem;

import com.sylario.ui.viewmodels.StreamingDetailViewModel;

import entity.FavoriteEntry;

/**
 * Local-store work a screen runs off the main thread; the kind picks it, target and value are the
 * captured objects. 6: a live channel joins the local watchlist (target the channel's view model,
 * value the channel), the counterpart of {@link com.applovin.exoplayer2.a.s_2} kind 3.
 */
public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object value;

    public ActionRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                StreamingDetailViewModel viewModel = (StreamingDetailViewModel) target;
                StreamingItem channel = (StreamingItem) value;
                viewModel.repository.favoritesDao.insert(new FavoriteEntry(Integer.parseInt(channel.getId()), "streaming", channel.name));
                break;
            }
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
