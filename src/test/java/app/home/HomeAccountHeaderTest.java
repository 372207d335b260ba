/*
 * Checks the account header of the home fragment in both session states: signed out it offers
 * login, signed in it shows the server's profile and signing out ends the session locally and on
 * the TestBackend server. Both tests wait until the header's layouts have been updated before
 * asserting, since the profile arrives after the activity is built. The signed-in test signs in
 * through TestSession before Launcher.home() builds the activity, so the session is in place when
 * the header loads.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sylario.R;
import com.sylario.Launcher;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAccountHeaderTest {

    static {
        // Reading the server here runs TestBackend's static initialization before the first test.
        TestBackend.server.port();
    }

    private static CommentsFragment home(BaseActivity activity) {
        return (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void signedOutTheHeaderOffersLogin() throws InterruptedException {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = home(activity);
        // The user info layout going GONE marks that the header has handled the signed-out state.
        TestBackend.await(() -> home.profileBinding.userInfoLayout.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, home.profileBinding.loginLayout.getVisibility());
        assertEquals(View.GONE, home.profileBinding.avatarImage.getVisibility());
        home.profileBinding.loginLayout.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInTheHeaderShowsTheAccountAndSignOutEndsTheSession() throws InterruptedException {
        // The returned token is kept so the last check can look for it in the server's session
        // map.
        String token = TestSession.signIn("ada@example.com", "lighthouse-42");

        BaseActivity activity = Launcher.home();
        CommentsFragment home = home(activity);
        // contentEquals compares the CharSequence from getText without converting it to a String.
        TestBackend.await(() -> "Ada Reader".contentEquals(home.profileBinding.userNameText.getText()));

        // A free user whose email is not verified yet.
        assertEquals("ada@example.com", home.profileBinding.emailText.getText().toString());
        assertEquals(activity.getString(R.string.non_verified), home.profileBinding.verificationStatusText.getText().toString());
        // A free account sees the subscribe entry and not the premium one.
        assertEquals(View.VISIBLE, home.profileBinding.subscribeLayout.getVisibility());
        assertEquals(View.GONE, home.profileBinding.premiumLayout.getVisibility());
        assertEquals(View.GONE, home.profileBinding.loginLayout.getVisibility());

        activity.findViewById(R.id.sign_out_button).performClick();

        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The local session is cleared when the sign-out tap is handled, before the splash screen
        // would run.
        assertFalse(activity.authManager.currentSession().isSignedIn());
        // The server's session ends too: the logout carried the token read at the tap.
        TestBackend.await(() -> !TestBackend.server.sessions.containsKey(token));
    }
}
