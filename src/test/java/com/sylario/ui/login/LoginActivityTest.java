/*
 * Checks two ways the login screen keeps a user out. Entering an access code that the test server
 * refuses leaves the login form hidden and stores no code in the "sylario" preferences. Cancelling
 * Google sign-in ends in an alert with the infra_error message, with the login form shown again.
 */
package com.sylario.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.util.PlayerPrefs;

import com.sylario.R;
import com.sylario.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void loginStaysBehindTheAccessCodeWhichTheServerRefuses() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen opens on the access-code step, and the login layout stays hidden until a code
        // is accepted.
        assertEquals(View.VISIBLE, activity.binding.accessCodeLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.loginLayout.getVisibility());

        activity.binding.accessCodeInput.setText("any-code");
        activity.binding.accessCodeButton.performClick();
        // The refusal arrives asynchronously; a toast is its visible sign, so the test waits for
        // one before checking.
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(View.GONE, activity.binding.loginLayout.getVisibility());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("sylario", Context.MODE_PRIVATE)
                .getString(PlayerPrefs.ACCESS_CODE_KEY, null));
    }

    @Test
    public void googleSignInWithoutAnAccountEndsInTheLoginError() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.googleButton.performClick();
        ShadowActivity.IntentForResult google = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9002, google.requestCode);

        // A cancelled result with no data stands for a sign-in that picked no account.
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.infra_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(View.VISIBLE, activity.binding.loginForm.getVisibility());
    }
}
