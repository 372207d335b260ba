package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.sylario.ui.login.LoginActivity;

/**
 * A click inside a snackbar; the kind says which. Kind 16: the "log in" action of the sign-in
 * snackbar dismisses it and opens the login screen in place of the details screen.
 */
public final class ActionClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object owner;

    public ActionClickHandler(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 16: {
                Snackbar snackbar = (Snackbar) target;
                Activity activity = (Activity) owner;
                snackbar.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // Back from the login screen does not return to this details screen.
                activity.finish();
                break;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
