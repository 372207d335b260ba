/*
 * Robolectric tests of the account header on the home fragment. Each test signs in a test account,
 * may change the settings, and starts the main activity either directly or through Launcher, then
 * waits until the header shows the email. The tests check what the header reports (unverified
 * email, ended plan, premium), which screen the subscribe controls start, and how a payment and
 * its confirmed cancel change the account. The home helper stores the activity in main, so
 * nextScreen reads the intents that activity started.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import billing.PaymentInfo;

import com.applovin.exoplayer2.a.p0_2;
import com.google.gson.JsonElement;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;
import com.sylario.R;
import com.sylario.Launcher;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.payment.Payment;
import com.sylario.ui.payment.PaymentPaypal;
import com.sylario.ui.payment.PaymentStripe;
import com.sylario.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import subscription.SubscriptionScreen;

@RunWith(RobolectricTestRunner.class)
public class AccountHeaderTest {

    static {
        TestBackend.server.port();
    }

    private BaseActivity main;

    private CommentsFragment home() throws InterruptedException {
        // Builds the main activity directly, without going through Launcher.
        return home(Robolectric.buildActivity(BaseActivity.class).setup().get());
    }

    /** The home page of this main screen once the signed-in account has loaded into its header. */
    private CommentsFragment home(BaseActivity activity) throws InterruptedException {
        main = activity;
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // A non-empty email text shows that the signed-in account has loaded into the header.
        TestBackend.await(() -> home.profileBinding.emailText.getText().length() > 0);
        return home;
    }

    private String nextScreen() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when no activity was started. Robolectric removes the intent it returns, so
        // each call sees the next started activity.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void anUnverifiedEmailIsToldAndTheMailCanBeSentAgain() throws InterruptedException {
        TestSession.signIn("cleo@example.com", "meadow-88");
        TestSession.settings("{\"emailVerification\": 1}");
        CommentsFragment home = home();
        // With email verification on in the settings, an unverified account gets this notice
        // dialog as soon as the home screen loads.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(home.getString(R.string.non_verified), home.profileBinding.verificationStatusText.getText().toString());

        notice.findViewById(R.id.resendTokenButton).performClick();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is the string resource followed directly by the address the mail was sent
        // to.
        assertEquals(home.getString(R.string.rest_confirmation_mail) + "cleo@example.com", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.btnRestart).getVisibility());
        boolean mailed = false;
        // Scans the server's recorded mails for a verify mail to that address. The match depends
        // on the JSON text having "to" before "kind".
        for (JsonElement mail : TestBackend.server.data.getAsJsonArray("mails")) {
            mailed |= mail.toString().contains("\"to\":\"cleo@example.com\",\"kind\":\"verify\"");
        }
        assertTrue(mailed);

        // The restart button leads to SplashActivity.
        notice.findViewById(R.id.btnRestart).performClick();
        assertEquals(SplashActivity.class.getName(), nextScreen());
    }

    @Test
    public void anExpiredSubscriptionIsToldAndTheAppRestarts() throws InterruptedException {
        TestSession.signIn("dan@example.com", "orchard-31");
        CommentsFragment home = home(Launcher.home());

        // An ended subscription closes the main activity, shows the toast and starts
        // SplashActivity; the test waits for the close before checking the toast and the next
        // screen.
        TestBackend.await(main::isFinishing);
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), nextScreen());
        // The ended account is the session's at once: the premium check fails.
        assertEquals(0, p0_2.a(home.authManager));
        // The server has marked the first subscription in its data with an endedAt field.
        assertTrue(TestBackend.server.data.getAsJsonArray("subscriptions").get(0).getAsJsonObject().has("endedAt"));
    }

    @Test
    public void aPlanPaidOtherwiseThatEndedIsToldAndThePremiumCheckFailsAtOnce() throws InterruptedException {
        TestSession.signIn("kit@example.com", "willow-45"); // a voucher plan, ended
        CommentsFragment home = home(Launcher.home());

        // This plan takes the same path as the expired subscription: the main activity finishes,
        // the toast shows and the splash screen starts.
        TestBackend.await(main::isFinishing);
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), nextScreen());
        assertEquals(0, p0_2.a(home.authManager));
    }

    @Test
    public void aPlanOpensThePaymentScreenTheSettingsName() throws InterruptedException {
        TestSession.signIn("ada@example.com", "lighthouse-42");
        // With the Stripe payment method set, subscribing opens PaymentStripe directly.
        TestSession.settings("{\"paymentMethod\": \"Stripe\"}");
        CommentsFragment home = home();

        home.profileBinding.subscribeLayout.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans);
        // Measuring and laying out the dialog's list binds its rows, so a holder exists at
        // position 0.
        plans.measure(0, 0);
        plans.layout(0, 0, 1000, 400);
        SubscriptionScreen.SubscriptionAction monthly = (SubscriptionScreen.SubscriptionAction) plans.findViewHolderForAdapterPosition(0);
        assertEquals(2, plans.getAdapter().getItemCount());
        assertEquals("Monthly", monthly.name.getText().toString());

        monthly.subscribeButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentStripe.class.getName(), next.getComponent().getClassName());
        // The intent carries the chosen plan as the "payment" parcelable, whose id is "1" for the
        // monthly plan.
        assertEquals("1", ((PaymentInfo) next.getParcelableExtra("payment")).id);

        // The settings are read again on each click, so changing them here changes the next screen
        // without reopening the plans. "All" opens the Payment chooser.
        TestSession.settings("{\"paymentMethod\": \"All\"}");
        monthly.subscribeButton.performClick();
        assertEquals(Payment.class.getName(), nextScreen());

        // PayPal without a client id warns instead of opening its screen.
        TestSession.settings("{\"paymentMethod\": \"Paypal\"}");
        monthly.subscribeButton.performClick();
        // Nothing is started while no PayPal client id is set; a dialog with the bt_getcode button
        // is shown instead.
        assertNull(nextScreen());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        TestSession.settings("{\"paymentMethod\": \"Paypal\", \"paypalClientId\": \"client-1\"}");
        monthly.subscribeButton.performClick();
        assertEquals(PaymentPaypal.class.getName(), nextScreen());
    }

    @Test
    public void theSubscribeButtonTakesTheSignedInUserToThePlans() throws InterruptedException {
        TestSession.signIn("ada@example.com", "lighthouse-42");
        CommentsFragment home = home(Launcher.home());

        // One tap opens the plans (SettingsClickListener, then ActionClickListener, PlansObserver).
        home.accountBinding.subscribeButton.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans);
        // Two plans are listed, the same count the plan-dialog test sees.
        assertEquals(2, plans.getAdapter().getItemCount());
    }

    @Test
    public void signedOutThePlansAskToLogIn() throws InterruptedException {
        // No account is signed in here, so the header shows its login layout and subscribing only
        // shows a toast asking to log in.
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TestBackend.await(() -> home.profileBinding.loginLayout.getVisibility() == View.VISIBLE);

        home.profileBinding.subscribeLayout.performClick();
        assertEquals(home.getString(R.string.login_to_subscribe), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePremiumCheckFollowsThePaymentAndTheConfirmedCancel() throws InterruptedException {
        TestSession.signIn("hugo@example.com", "granite-23");
        PaymentInfo plan = new PaymentInfo();
        // Plan "2" is paid for on the Payment screen; the add-card button is clicked once it
        // becomes enabled.
        plan.id = "2";
        Payment payment = Robolectric.buildActivity(Payment.class, new Intent(RuntimeEnvironment.getApplication(), Payment.class)
                .putExtra("payment", plan)).setup().get();
        TestBackend.await(payment.binding.addCardButton::isEnabled);
        Stripe.setNextPaymentMethod(new PaymentMethod());
        payment.binding.addCardButton.performClick();
        // The test waits for the dialog that follows the card payment before starting the
        // launcher.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // From the launcher, the server's account answer makes the premium check pass.
        CommentsFragment home = home(Launcher.home());
        // After the payment, the header shows the premium layout, and the assertion below expects
        // 1 for the same account.
        assertEquals(View.VISIBLE, home.profileBinding.premiumLayout.getVisibility());
        assertEquals(1, p0_2.a(home.authManager));
        home.profileBinding.premiumLayout.performClick();
        // Clicking the premium layout opens a confirmation showing the stored payment method,
        // "stripe"; its bt_getcode button confirms the cancel.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("stripe", ((android.widget.TextView) confirm.findViewById(R.id.payment_method_text)).getText().toString());
        confirm.findViewById(R.id.bt_getcode).performClick();

        // The confirmed cancel closes the main activity with the ended-subscription toast, as in
        // the expiry tests.
        TestBackend.await(main::isFinishing);
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        // The app starts again, and the account answer makes the check fail.
        CommentsFragment after = home(Launcher.next(Launcher.next(main, SplashActivity.class), BaseActivity.class));
        assertEquals(0, p0_2.a(after.authManager));
    }
}
