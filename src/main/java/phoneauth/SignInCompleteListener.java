package phoneauth;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sylario.R;
import com.sylario.ui.users.PhoneAuthActivity;

/**
 * The end of the phone sign-in: on success the verified number goes back to the login screen,
 * which takes the server's session for it (LoginActivity.onActivityResult); otherwise the reason
 * is shown and the code can be typed again.
 */
public final class SignInCompleteListener implements OnCompleteListener<Void> {

    public final PhoneAuthActivity activity;

    public SignInCompleteListener(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("phone", activity.firebaseAuth.getCurrentUser().getPhoneNumber()));
            activity.finish();
            return;
        }
        Exception error = task.getException();
        Toast.makeText(activity, error != null && error.getMessage() != null
                ? error.getMessage() : activity.getString(R.string.phone_sign_in_failed), Toast.LENGTH_SHORT).show();
    }
}
