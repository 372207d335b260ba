/*
 * Drives the forgotten-password screen against the test server. A known email must make the server
 * record a reset mail to that address, and the screen finishes with the confirmation toast. An
 * unknown email must show the failure toast and leave the form visible.
 */
package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.login.PasswordForget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordForgetTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void aResetMailIsAskedForTheAccountsEmail() throws InterruptedException {
        PasswordForget activity = Robolectric.buildActivity(PasswordForget.class).setup().get();
        activity.binding.email.getEditText().setText("ada@example.com");
        activity.binding.sendButton.performClick();

        TestBackend.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.reset_sent), ShadowToast.getTextOfLatestToast());
        boolean mailed = false;
        for (JsonElement mail : TestBackend.server.data.getAsJsonArray("mails")) {
            // Each recorded mail is matched as its serialized JSON text, so the check depends on
            // the to field coming directly before the kind field; the |= keeps any earlier match.
            mailed |= mail.toString().contains("\"to\":\"ada@example.com\",\"kind\":\"reset\"");
        }
        assertTrue(mailed);
    }

    @Test
    public void anUnknownEmailShowsTheFailure() throws InterruptedException {
        PasswordForget activity = Robolectric.buildActivity(PasswordForget.class).setup().get();
        activity.binding.email.getEditText().setText("nobody@example.com");
        activity.binding.sendButton.performClick();

        // Here the wait is on the failure toast's text rather than on the screen finishing.
        TestBackend.await(() -> activity.getString(R.string.reset_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(android.view.View.VISIBLE, activity.binding.formContainer.getVisibility());
    }
}
