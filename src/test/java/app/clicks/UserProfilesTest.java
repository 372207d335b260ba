/*
 * Robolectric tests for the profile picker screen. The screen is reached by signing in a test
 * account, turning on profile selection in the settings, starting the main activity and clicking
 * the home fragment's profile options button. The static block touches the test server's port when
 * the class loads, so TestBackend is initialized before any test runs.
 */
package app.clicks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.users.ProfilesAdapter;
import com.sylario.ui.users.UserProfiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserProfilesTest {

    static {
        TestBackend.server.port();
    }

    /** The home's profile button opens the profiles (the settings ask for profile selection). */
    private static UserProfiles openProfiles(String email, String password) throws InterruptedException {
        TestSession.signIn(email, password);
        TestSession.settings("{\"profileSelection\": 1}");
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The click waits until the email has reached the header, so it acts on a home screen
        // whose account has already loaded.
        TestBackend.await(() -> home.profileBinding.emailText.getText().length() > 0);
        home.profileBinding.profileOptionsButton.performClick();
        // Robolectric records the intent instead of launching it, so the next step builds
        // UserProfiles from that same intent, extras included.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserProfiles.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserProfiles.class, next).setup().get();
    }

    @Test
    public void editModeMarksTheProfilesAndASixthProfileIsRefused() throws InterruptedException {
        UserProfiles profiles = openProfiles("ben@example.com", "harbour-17");
        RecyclerView list = profiles.findViewById(R.id.profiles_list);
        // A holder at adapter position 4 means a fifth row is bound, so all five profiles have
        // loaded before any checks run.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(4) != null);
        ProfilesAdapter.ProfileViewHolder first = (ProfilesAdapter.ProfileViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Ben", first.name.getText().toString());

        profiles.findViewById(R.id.edit_profiles_button).performClick();
        // Measuring and laying out the list again rebinds its rows after edit mode is switched on,
        // so the view holder read below shows the edit mark's new visibility.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(profiles.getString(R.string.editmod_profiles), ((TextView) profiles.findViewById(R.id.profiles_title)).getText().toString());
        assertEquals(View.VISIBLE, ((ProfilesAdapter.ProfileViewHolder) list.findViewHolderForAdapterPosition(0)).editMark.getVisibility());

        // With five profiles already listed, adding is refused with a toast and the form stays
        // hidden.
        profiles.findViewById(R.id.add_profile_button).performClick();
        assertEquals("You cannot Create More than 5 profiles ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, profiles.findViewById(R.id.add_profile_form).getVisibility());
    }

    @Test
    public void addOpensTheFormAndCancelClosesIt() throws InterruptedException {
        UserProfiles profiles = openProfiles("cleo@example.com", "meadow-88");
        View form = profiles.findViewById(R.id.add_profile_form);

        // The add button shows the form and the cancel button hides it again.
        profiles.findViewById(R.id.add_profile_button).performClick();
        assertEquals(View.VISIBLE, form.getVisibility());
        profiles.findViewById(R.id.cancel_add_button).performClick();
        assertEquals(View.GONE, form.getVisibility());
    }
}
