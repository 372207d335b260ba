package app.actions;

import android.annotation.SuppressLint;
import android.view.View;

import com.sylario.ui.login.LoginActivity;

import model.LoginResponse;

import org.jetbrains.annotations.NotNull;

import util.DialogUtils;

/**
 * Receives the result of the login started by DispatchingClickListener kind 2.
 */
public final class LoginResultCallback implements ci.j_2 {
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable e) {
        // Restores the form and hides the loader, undoing what the click did, before showing the
        // error dialog.
        activity.binding.loginForm.setVisibility(View.VISIBLE);
        activity.binding.loader.setVisibility(View.GONE);
        DialogUtils.showErrorDialog(activity);
    }

    @Override
    public final void a(@NotNull di.b_2 disposable) {

    }

    @Override
    public final void b(@NotNull Object value) {
        // The value must be a LoginResponse; any other type throws ClassCastException.
        final LoginResponse user = (LoginResponse) value;
        // The token is saved before onLoggedIn is called.
        activity.tokenManager.saveToken(user);
        activity.onLoggedIn();
    }

    @Override
    public final void onComplete() {

    }


}
