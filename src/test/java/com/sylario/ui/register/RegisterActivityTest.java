package com.sylario.ui.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.auth.AuthManager;
import app.auth.UserAuth;

import com.sylario.TestBackend;
import com.sylario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    static {
        // Touching TestBackend.server here forces TestBackend's class initialization before the
        // first test runs.
        TestBackend.server.port();
    }

    @Test
    public void registeringKeepsTheNewUsersSessionAndShowsTheSuccessScreen() throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.name.getEditText().setText("Ivy North");
        activity.binding.email.getEditText().setText("ivy@example.com");
        activity.binding.password.getEditText().setText("willow-77");
        activity.binding.registerButton.performClick();

        Intent[] next = new Intent[1];
        // The register call completes asynchronously, so the test polls; getNextStartedActivity
        // removes the intent it returns from Robolectric's queue.
        TestBackend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(RegistrationSucess.class.getName(), next[0].getComponent().getClassName());
        // The session holds the server's user, not only its token.
        UserAuth session = new AuthManager(RuntimeEnvironment.getApplication()
                .getSharedPreferences("sylario", Context.MODE_PRIVATE)).currentSession();
        assertEquals("Ivy North", session.getName());
        assertEquals("ivy@example.com", session.getEmail());

        // The success screen goes on to the main screen.
        RegistrationSucess success = Robolectric.buildActivity(RegistrationSucess.class, next[0]).setup().get();
        success.findViewById(R.id.continue_button).performClick();
        assertEquals("com.sylario.ui.base.BaseActivity", shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTakenEmailKeepsTheForm() throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.name.getEditText().setText("Another Ada");
        activity.binding.email.getEditText().setText("ada@example.com");
        activity.binding.password.getEditText().setText("another-42");
        activity.binding.registerButton.performClick();

        // Waits for the failure toast, because the server's answer arrives asynchronously.
        TestBackend.await(() -> activity.getString(R.string.register_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(android.view.View.VISIBLE, activity.binding.form.getVisibility());
    }
}
