package clicks;

import android.content.Intent;
import android.view.View;

import app.home.CommentsFragment;
import app.home.SubscriptionStatusSubscriber;

import com.sylario.ui.profile.EditProfileActivity;
import com.sylario.ui.users.UserProfiles;

/**
 * The profile options button of the home screen's account header (kind 2, set once the account
 * has loaded): opens the profile list when the settings turn profile selection on, otherwise the
 * profile editor.
 */
public final class ListClickListener implements View.OnClickListener {

    public final SubscriptionStatusSubscriber subscriber;
    public final int kind;

    public ListClickListener(SubscriptionStatusSubscriber subscriber, int kind) {
        this.subscriber = subscriber;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CommentsFragment fragment = subscriber.fragment;
        Class<?> screen = fragment.settingsManager.getSettings().getProfileSelection() == 1
                ? UserProfiles.class : EditProfileActivity.class;
        fragment.startActivity(new Intent(fragment.requireActivity(), screen));
    }
}
