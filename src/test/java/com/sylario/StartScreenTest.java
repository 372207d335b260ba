/*
 * Opens the main screen through the splash and checks two things a new user sees. The home
 * header's login text must contrast with the screen background, and the first home card must get a
 * decoded poster. The poster check polls through TestBackend.await, because the image arrives
 * after the row is laid out.
 */
package com.sylario;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.player.ui.MediaListAdapter2;

import com.sylario.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the start screen shows a new user: readable text and each title's art. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void theHomeHeaderReadsClearlyOnTheScreensBackground() throws InterruptedException {
        BaseActivity home = Launcher.home();
        TextView login = home.findViewById(R.id.account_login_layout);

        // Requires a contrast ratio of at least 4.5 to 1, which calculateContrast computes from
        // the luminance of the text color and the background color resource.
        assertTrue(ColorUtils.calculateContrast(login.getCurrentTextColor(), ContextCompat.getColor(home, R.color.background)) >= 4.5);
    }

    @Test
    public void homeCardsShowTheirTitlesPosters() throws InterruptedException {
        CommentsFragment fragment = (CommentsFragment) Launcher.home().getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView row = fragment.binding.mediaList2Recycler;

        TestBackend.await(() -> {
            RecyclerView.ViewHolder card = row.findViewHolderForAdapterPosition(0);
            // Only a BitmapDrawable passes; a null holder, or a poster holding no drawable or
            // another drawable type, keeps the loop waiting.
            return card != null && ((MediaListAdapter2.MediaViewHolder) card).binding.poster.getDrawable() instanceof BitmapDrawable;
        });
    }
}
