/*
 * Walks phone sign-in against FirebaseAuth's test phone account, from the home profile through
 * login to the phone screen. Sending a code shows the code input; a resend within the countdown
 * only shows a wait toast, and after it yields a new verification id. A correct code finishes the
 * phone screen, and its result handed back to login gives a server session. A wrong code shows an
 * error toast and starts nothing. Each test sets the test account, and the After method clears it.
 */
package app.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.home.CommentsFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.users.PhoneAuthActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneAuthActivityTest {

    static {
        // Touches the shared test server as the class loads, before any test runs.
        TestBackend.server.port();
    }

    @After
    public void noPhoneAccount() {
        // Cleared so that no test inherits the test phone account.
        FirebaseAuth.setTestPhoneAccount(null, null);
    }

    @Test
    public void theSmsCodeEndsWithTheServersSessionAndANewCodeWaitsForTheCountdown() throws InterruptedException {
        // The phone number and SMS code the fake accepts.
        FirebaseAuth.setTestPhoneAccount("+15550100", "246810");
        // The profile layout sits in the fragment held in the home screen's container.
        BaseActivity home = Launcher.home();
        ((CommentsFragment) home.getSupportFragmentManager().findFragmentById(R.id.container)).profileBinding.loginLayout.performClick();
        LoginActivity login = Launcher.next(home, LoginActivity.class);
        login.binding.phoneButton.performClick();
        PhoneAuthActivity activity = Launcher.next(login, PhoneAuthActivity.class);
        activity.binding.editTextPhone.setText("+15550100");
        activity.binding.sendCodeButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.codeLayout.getVisibility());
        // Kept to prove that the later resend issues a different id.
        String firstCode = activity.verificationId;

        // Within the 60 seconds a resend only says to wait; after them a new code is sent.
        activity.binding.resendButton.performClick();
        assertEquals(activity.getString(R.string.countdown_wait), ShadowToast.getTextOfLatestToast());
        // 61 seconds is one past the wait window, so the next tap falls outside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        activity.binding.resendButton.performClick();
        assertNotEquals(firstCode, activity.verificationId);

        // A number typed after the code was sent changes nothing: the session is the verified number's.
        activity.binding.editTextPhone.setText("+15550199");
        // Only the code is checked, against the number the code was sent to.
        activity.binding.codeInput.setText("246810");
        activity.binding.verifyButton.performClick();
        // Finishing marks that verification succeeded and the result is set.
        TestBackend.await(activity::isFinishing);
        // The login screen takes the server's session for data.json's user of that number.
        shadowOf(login).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // Login moves on to the home screen only once it holds a session.
        Launcher.next(login, BaseActivity.class);
        assertEquals("5", login.authManager.currentSession().getUserId());
        // The access token must be one the test server issued, not a local value.
        assertTrue(TestBackend.server.sessions.containsKey(login.authManager.currentSession().getAccessToken()));
    }

    @Test
    public void aWrongCodeIsRefused() {
        FirebaseAuth.setTestPhoneAccount("+15550100", "246810");
        // Built directly, since refusing a code needs no login chain.
        PhoneAuthActivity activity = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        activity.binding.editTextPhone.setText("+15550100");
        activity.binding.sendCodeButton.performClick();
        activity.binding.codeInput.setText("000000");
        activity.binding.verifyButton.performClick();
        // Lets the posted failure toast appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The verification code is invalid.", ShadowToast.getTextOfLatestToast());
        // A refused code must not open any next screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
