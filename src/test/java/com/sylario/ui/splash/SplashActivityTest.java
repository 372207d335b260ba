/*
 * Robolectric tests of where SplashActivity leads. launch builds the splash screen and waits for
 * the first activity it starts. With the server up, the app ends on BaseActivity with the server's
 * settings in the app component and the link resolver base set to the local server. With the
 * server marked unavailable, it ends on LoginActivity.
 */
package com.sylario.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sylario.EasyPlexApp;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static {
        // Touching TestBackend.server here forces TestBackend's class initialization before the
        // first test runs.
        TestBackend.server.port();
    }

    /**
     * Both values are static and would otherwise carry into the next test.
     */
    @After
    public void serverBack() {
        TestBackend.server.unavailable = false;
        resolver.LinkResolver.baseConfig = null;
    }

    private static Intent launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        Intent[] next = new Intent[1];
        // The splash screen starts the next activity only after its request finishes, so the first
        // started intent is polled for.
        TestBackend.await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void settingsFromTheServerThenTheMainScreen() throws InterruptedException {
        Intent next = launch();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        assertEquals("vungle-app-1", app.appComponent.getSettings().getVungleAppId());
        assertEquals("http://127.0.0.1:" + TestBackend.server.port() + "/extract", resolver.LinkResolver.baseConfig);
    }

    @Test
    public void serverDownThenTheLoginScreen() throws InterruptedException {
        TestBackend.server.unavailable = true;
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
