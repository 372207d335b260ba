/*
 * Runs the app from its splash screen and follows each activity it starts, building every next one
 * from its intent. It stops once five seconds pass without a new start. For the screen reached, it
 * prints the text of the visible views and draws the window into a PNG under target. Native
 * graphics mode lets the decor view draw real pixels into the bitmap.
 */
package com.sylario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylario.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): starts the backend stand-in, launches the launcher, follows the
 * screens it opens until it settles, then prints the screen reached with its visible text and
 * writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    static {
        TestBackend.server.port();
    }

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The five-second window restarts at each new screen, so the loop ends only after one
        // screen has stayed put that long; a steady chain of starts keeps extending it.
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end) {
            // Awaiting a condition that is already true idles the main looper once, letting the
            // current screen run its posted work and start its next one.
            TestBackend.await(() -> true);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // The class named in the intent's component is loaded and checked to be an
                // Activity, then built with that same intent so its extras reach it.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                end = System.currentTimeMillis() + 5_000;
            }
            Thread.sleep(50);
        }
        View root = screen.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("Reached " + screen.getClass().getName() + text);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Rethrown with the path in the message, so a missing target folder shows which file
            // could not be written.
            throw new IOException("Could not write target/screen.png", e);
        }
        System.out.println("Screen written to target/screen.png");
    }

    private static void collectText(View view, StringBuilder text) {
        // A view that is not visible is skipped together with all its children, so only visible
        // text is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing; each non-empty text starts a new indented line after the class
        // name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
