package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.media.MediaItem;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamingCastButtonTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void castButtonShowsWhenADeviceIsThereWithItsOverlayOnce() {
        MediaItem channel = new MediaItem();
        channel.id = "6"; // data.json's "News 24"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamingetailsActivity.class).putExtra("movie", channel);
        StreamingetailsActivity activity = Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup().get();
        View castButton = activity.findViewById(R.id.cast_button);
        assertEquals(View.GONE, castButton.getVisibility());

        CastContext cast = CastContext.getSharedInstance(activity);
        try {
            cast.setDevicesAvailable(true);

            assertEquals(View.VISIBLE, castButton.getVisibility());
            IntroductoryOverlay.LocalOverlay overlay = (IntroductoryOverlay.LocalOverlay) activity.introductoryOverlay;
            assertTrue(overlay.shown);
            assertEquals(activity.getString(R.string.introducing_cast), overlay.titleText);
            // Devices seen again: the overlay is not shown a second time.
            cast.setDevicesAvailable(true);
            assertSame(overlay, activity.introductoryOverlay);
        } finally {
            cast.setDevicesAvailable(false);
        }
    }
}
