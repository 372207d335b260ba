package com.sylario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.splash.SplashActivity;

import org.robolectric.Robolectric;

/**
 * Starts the app where a user does: the launcher (the splash, which takes the server's settings),
 * then the screens it opens.
 */
public final class Launcher {

    static {
        TestBackend.server.port();
    }

    /** Runs the launcher and opens the main screen it starts. */
    public static BaseActivity home() throws InterruptedException {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), BaseActivity.class);
    }

    /** Waits until from starts a screen, checks it is of this type and opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("Started " + next[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private Launcher() {}
}
