/*
 * Reports the outcome of one user request to the row that sent it. The row's button is disabled on
 * subscribe, stays disabled on success, and comes back on error, and each outcome shows a short
 * toast.
 */
package com.sylario.ui.users;

import android.widget.Toast;

import androidx.annotation.NonNull;

import app.responses.MessageResponse;

import com.sylario.R;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Tells whether the request sent to a user from UsersAdapter went through.
 */
public final class UserActionObserver implements SingleObserver<MessageResponse> {

    /**
     * The row whose button this observer toggles; its outer adapter supplies the context for
     * toasts.
     */
    public final UsersAdapter.UserViewHolder holder;

    public UserActionObserver(UsersAdapter.UserViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Disabling the button as soon as the call starts keeps a second tap from sending the
        // request again while the first is pending.
        holder.requestButton.setEnabled(false);
    }

    @Override
    public void onSuccess(@NonNull MessageResponse response) {
        // The button is left disabled here, so a row whose request went through cannot send it
        // again.
        Toast.makeText(holder.outer.context, R.string.user_request_sent, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Re-enabling the button lets the user retry after the failure.
        holder.requestButton.setEnabled(true);
        Toast.makeText(holder.outer.context, R.string.user_request_failed, Toast.LENGTH_SHORT).show();
    }
}
