/*
 * Checks the profile editor end to end against the test server. The form starts from the signed-in
 * user; a new name, email and password are submitted. The server's stored user must then hold the
 * new fields, with the password kept as a bcrypt hash that verifies against the plain text. The
 * helper user finds a stored record by its id.
 */
package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import at.favre.lib.crypto.bcrypt.BCrypt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.profile.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    static {
        // Asks the shared test server for its port when the class loads and drops the value, so
        // the call is made only for its side effect.
        TestBackend.server.port();
    }

    @Test
    public void nameEmailAndANewPasswordHashedWithBcryptReachTheServer() throws InterruptedException {
        TestSession.signIn("finn@example.com", "lantern-56");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The form starts from the signed-in user.
        assertEquals("Finn Lowe", activity.binding.name.getEditText().getText().toString());

        activity.binding.name.getEditText().setText("Finn Lowell");
        activity.binding.email.getEditText().setText("finn.lowell@example.com");
        activity.binding.password.getEditText().setText("beacon-904");
        activity.binding.saveButton.performClick();

        // The screen finishing marks the end of the save round trip; the toast and the stored
        // record are read only after it.
        TestBackend.await(activity::isFinishing);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        JsonObject finn = user("5");
        assertEquals("Finn Lowell", finn.get("name").getAsString());
        assertEquals("finn.lowell@example.com", finn.get("email").getAsString());
        assertTrue(BCrypt.verifyer().verify("beacon-904".toCharArray(), finn.get("passwordHash").getAsString()).verified);
    }

    static JsonObject user(String id) {
        for (JsonElement user : TestBackend.server.data.getAsJsonArray("users")) {
            if (id.equals(user.getAsJsonObject().get("id").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("No user " + id);
    }
}
