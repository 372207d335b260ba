/*
 * Tests the devices screen that limits how many devices an account may use. openAtTheLimit builds
 * it with the isDeviceLimitReached extra, as the splash does for such an account. Each test first
 * signs in a different user from the server's data, or none, so the server answers with six
 * devices, a refusal, or a plan check. The view model's withinDeviceLimit decides where back
 * leads: the splash while over the limit, the main screen once within it.
 */
package com.sylario.ui.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserDevicesManagementTest {

    static {
        TestBackend.server.port();
    }

    private static UserDevicesManagement openAtTheLimit() {
        // The extra carries its own name as its value, matching what the splash sends, as the
        // third test checks.
        return Robolectric.buildActivity(UserDevicesManagement.class, new Intent(RuntimeEnvironment.getApplication(), UserDevicesManagement.class)
                .putExtra("isDeviceLimitReached", "isDeviceLimitReached")).setup().get();
    }

    @Test
    public void overFiveDevicesBackRestartsUntilOneIsDeleted() throws InterruptedException {
        // This account lists six devices on the server, one more than the limit.
        TestSession.signIn("ben@example.com", "harbour-17");
        UserDevicesManagement activity = openAtTheLimit();
        RecyclerView list = activity.binding.devicesRecycler;
        TestBackend.await(() -> list.getAdapter().getItemCount() == 6);
        // Measuring the list and laying it out by hand in a 2000-pixel-tall frame creates view
        // holders for every position, including position 5, which is clicked below.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals("Living room TV", ((DevicesAdapter.DeviceViewHolder) list.findViewHolderForAdapterPosition(0)).binding.nameText.getText().toString());

        // Six devices: over the limit, back restarts at the splash.
        assertEquals(Boolean.FALSE, activity.viewModel.withinDeviceLimit.get());
        activity.onBackPressed();
        // While over the limit, back starts the splash.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((DevicesAdapter.DeviceViewHolder) list.findViewHolderForAdapterPosition(5)).binding.deleteButton.performClick();
        // Deleting the sixth row goes through the server; waiting for withinDeviceLimit to turn
        // TRUE covers the reply, after which the toast and the five-item list are checked.
        TestBackend.await(() -> Boolean.TRUE.equals(activity.viewModel.withinDeviceLimit.get()));
        assertEquals("Device Deleted !", ShadowToast.getTextOfLatestToast());
        assertEquals(5, list.getAdapter().getItemCount());
        activity.onBackPressed();
        // Once within the limit, back opens the main screen.
        assertEquals(BaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeviceListTheServerRefusesIsTold() throws InterruptedException {
        // Signed out, the server refuses the list.
        openAtTheLimit();
        // The test waits for the toast text, since a refused list leaves nothing in the adapter to
        // count.
        TestBackend.await(() -> "Error !".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAccountOverItsDevicesStartsAtTheDevicesScreen() throws InterruptedException {
        TestSession.signIn("jon@example.com", "ferry-19");
        // For an account over its device count, the splash starts this screen with the extra set,
        // instead of the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        assertEquals(UserDevicesManagement.class.getName(), next[0].getComponent().getClassName());
        assertEquals("isDeviceLimitReached", next[0].getStringExtra("isDeviceLimitReached"));
    }

    @Test
    public void theUserPlanCheckHoldsTheListBack() throws InterruptedException {
        TestSession.signIn("cleo@example.com", "meadow-88");
        // With checkEnabled set, the plan check runs before the list is fetched, and for this user
        // it stops the list.
        TestSession.settings("{\"checkEnabled\": 1}");
        UserDevicesManagement activity = openAtTheLimit();
        long end = System.currentTimeMillis() + 1500;
        // Awaiting a time condition keeps idling the looper for 1.5 seconds, giving a list that
        // was going to arrive time to do so.
        TestBackend.await(() -> System.currentTimeMillis() > end);

        assertEquals(0, activity.binding.devicesRecycler.getAdapter().getItemCount());
        // withinDeviceLimit stays null because no list reply ever set it.
        assertNull(activity.viewModel.withinDeviceLimit.get());
    }
}
