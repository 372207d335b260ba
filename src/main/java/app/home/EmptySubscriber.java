package app.home;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

/**
 * Every callback is a no-op. Values and errors delivered to it are discarded.
 */
public final class EmptySubscriber implements ci.j_2 {
    @Override
    public final void a(@NotNull di.b_2 d) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void b(@NotNull Object o) {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

}
