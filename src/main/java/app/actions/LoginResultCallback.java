/*
 * Receives the login result that DispatchingClickListener's kind 2 delivers on the main thread. A
 * value is cast to LoginResponse, its token is saved, and then the activity's logged-in step runs.
 * An error swaps the loader back for the form and shows an error dialog.
 */
package app.actions;

import android.annotation.SuppressLint;
import android.view.View;

import com.sylario.ui.login.LoginActivity;

import bd.LoginResponse;

import org.jetbrains.annotations.NotNull;

import app.dialogs.DialogUtils;

public final class LoginResultCallback implements io.reactivex.rxjava3.core.Observer<Object> {
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable e) {
        activity.binding.loginForm.setVisibility(View.VISIBLE);
        activity.binding.loader.setVisibility(View.GONE);
        DialogUtils.showErrorDialog(activity);
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.rxjava3.disposables.Disposable disposable) {

    }

    @Override
    public final void onNext(@NotNull Object value) {
        final LoginResponse user = (LoginResponse) value;
        // Saving comes first so the token is already stored when onLoggedIn runs.
        activity.tokenManager.saveToken(user);
        activity.onLoggedIn();
    }

    @Override
    public final void onComplete() {

    }


}
