package app.events;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.auth.UserAuth;

import com.sylario.ui.profile.EditProfileActivity;

/**
 * Answers a profile update sent with a new password: the updated user means success, so it is confirmed
 * and the screen closes; null (a failed call) shows an error and keeps the form. kind is the creator's
 * case number, kept as given.
 */
public final class EventObserver implements Observer<UserAuth> {
    public final EditProfileActivity activity;
    public final int kind;

    public EventObserver(EditProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(UserAuth user) {
        if (user == null) {
            Toast.makeText(activity, "Error updating the profile", Toast.LENGTH_SHORT).show();
            activity.binding.saveButton.setVisibility(android.view.View.VISIBLE);
            activity.binding.progressBar.setVisibility(android.view.View.GONE);
            return;
        }
        Toast.makeText(activity, "Profile updated", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
