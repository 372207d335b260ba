/*
 * Checks, under Robolectric, that a signed-in user's tap on the profile editor's avatar opens a
 * content picker and that an image returned from it ends up stored on the test server. The picker
 * result is faked by giving the shadow content resolver a 321-byte stream of zeros for a content
 * URI and delivering that URI back as the activity result. The test then waits for the success
 * toast and scans the server's users for an avatar path.
 */
package app.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.profile.EditProfileActivity;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileAvatarTest {

    static {
        // Touches the shared test server as the class loads, before any test runs; the returned
        // port is discarded.
        TestBackend.server.port();
    }

    @Test
    public void thePickedImageBecomesTheAvatarOnTheServer() throws Exception {
        TestSession.signIn("hugo@example.com", "granite-23");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();

        activity.binding.avatar.performClick();
        // The click's request is taken from the shadow so that the same intent can be passed to
        // receiveResult.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        Uri image = Uri.parse("content://com.sylario.test/avatar.png");
        // Registered before the result is delivered, so the stream already exists when the
        // activity opens the URI.
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[321]));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));

        TestBackend.await(() -> activity.getString(R.string.avatar_updated).equals(ShadowToast.getTextOfLatestToast()));
        boolean stored = false;
        for (JsonElement user : TestBackend.server.data.getAsJsonArray("users")) {
            // Any user's JSON text may match, and only the path prefix is compared.
            stored |= user.toString().contains("\"avatar\":\"/avatars/6-");
        }
        assertTrue(stored);
    }
}
