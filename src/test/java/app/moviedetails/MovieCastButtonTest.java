/*
 * Checks that the movie screen's cast button follows the shared CastContext state and that its
 * introductory overlay is shown only the first time devices appear. The test changes the state and
 * waits on the activity's castContext and introOverlay fields. It then dismisses the overlay
 * through its listener and checks that a later overlay is not shown. The state is put back in
 * finally because the instance is shared.
 */
package app.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovieCastButtonTest {

    @Test
    public void castButtonAppearsWithDevicesAndItsIntroductionShowsOnce() throws InterruptedException {
        CastContext cast = CastContext.getSharedInstance();
        // This state is set before the screen opens so the first visibility check sees the hidden
        // button.
        cast.setCastState(1); // no devices yet
        try {
            MovieDetailsActivity movie = MovieScreen.open("1");
            TestBackend.await(() -> movie.castContext != null);
            assertFalse(movie.castContext.isVisible());

            cast.setCastState(2); // devices available, none connected
            TestBackend.await(() -> movie.introOverlay != null);
            assertTrue(movie.castContext.isVisible());
            IntroductoryOverlay.LocalOverlay intro = (IntroductoryOverlay.LocalOverlay) movie.introOverlay;
            assertTrue(intro.shown);
            assertEquals(movie.getString(R.string.introducing_cast), intro.titleText);

            // Dismissing through the listener clears introOverlay, so the wait below can pass only
            // once a new overlay is created.
            intro.listener.onOverlayDismissed();
            assertNull(movie.introOverlay);
            // The same state is set again to make a second overlay, whose shown flag must stay
            // false.
            cast.setCastState(2);
            TestBackend.await(() -> movie.introOverlay != null);
            assertFalse(((IntroductoryOverlay.LocalOverlay) movie.introOverlay).shown); // single time
        } finally {
            // This runs even when an assertion fails, so later tests start with no devices.
            cast.setCastState(1);
        }
    }
}
