package app.cast;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import model.cast.Credits;

/**
 * Receives a title's credits for a row of {@link CastAdapter} and shows its cast there; a failed
 * request leaves the row as it was.
 */
public final class CastSubscriber implements SingleObserver<Credits> {
    public final CastAdapter.CastViewHolder holder;

    public CastSubscriber(CastAdapter.CastViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Credits credits) {
        holder.showCast(credits.getCast());
    }

    @Override
    public void onError(Throwable e) {
    }
}
