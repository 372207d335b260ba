/*
 * Robolectric tests of buying plan "1" by card through the Payment activity and by PayPal through
 * PaymentPaypal. Each test signs in and counts the server's subscription records for user id "7"
 * before and after acting. Stripe.setNextPaymentMethod and PayPalCheckout.approveNextCheckout set
 * the next card or PayPal outcome before the click that uses it. A refused attempt must leave the
 * count unchanged, and a paid one must raise it by exactly one.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import billing.PaymentInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.paypal.checkout.PayPalCheckout;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.payment.Payment;
import com.sylario.ui.payment.PaymentPaypal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    static {
        TestBackend.server.port();
    }

    /**
     * Signs in, opens Payment with the plan as its "payment" extra, and returns only once
     * addCardButton is enabled, i.e. the screen is ready to take a card.
     */
    private static Payment payFor(String planId) throws InterruptedException {
        TestSession.signIn("gwen@example.com", "thistle-64");
        PaymentInfo plan = new PaymentInfo();
        plan.id = planId;
        Payment payment = Robolectric.buildActivity(Payment.class, new Intent(RuntimeEnvironment.getApplication(), Payment.class)
                .putExtra("payment", plan)).setup().get();
        TestBackend.await(payment.binding.addCardButton::isEnabled);
        return payment;
    }

    /**
     * Walks the server's "subscriptions" array and adds 1 for each record whose userId string
     * equals "7"; a record without userId would fail on getAsString.
     */
    private static int subscriptionsOfGwen() {
        int count = 0;
        for (JsonElement record : TestBackend.server.data.getAsJsonArray("subscriptions")) {
            count += record.getAsJsonObject().get("userId").getAsString().equals("7") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theCardIsRefusedSoTheUserStaysFree() throws InterruptedException {
        Payment payment = payFor("1");
        int before = subscriptionsOfGwen();

        // No payment method has been set, so the card click ends in the refusal toast, with the
        // button still shown and no new record.
        payment.binding.addCardButton.performClick();

        assertEquals("Card payments are not available.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, payment.binding.addCardButton.getVisibility());
        assertEquals(before, subscriptionsOfGwen());
    }

    @Test
    public void aPaidCardShowsTheSuccessDialogAndTheServerKeepsTheSubscription() throws InterruptedException {
        Payment payment = payFor("1");
        int before = subscriptionsOfGwen();
        // Setting the next payment method before the click is what makes this card attempt
        // succeed.
        Stripe.setNextPaymentMethod(new PaymentMethod());

        payment.binding.addCardButton.performClick();

        // The success dialog appears asynchronously; once it shows, the count must be before + 1
        // and the payment layout hidden.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before + 1, subscriptionsOfGwen());
        assertEquals(View.GONE, payment.binding.paymentLayout.getVisibility());
        Dialog success = ShadowDialog.getLatestDialog();
        // The success dialog's start-watching button must lead on to BaseActivity.
        success.findViewById(R.id.btn_start_watching).performClick();
        assertEquals(BaseActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payPalPaysThePlanOnlyOnceItApprovesAndTheServerKeepsItAsPaypal() throws InterruptedException {
        TestSession.signIn("gwen@example.com", "thistle-64");
        PaymentInfo plan = new PaymentInfo();
        plan.id = "1";
        PaymentPaypal paypal = Robolectric.buildActivity(PaymentPaypal.class, new Intent(RuntimeEnvironment.getApplication(), PaymentPaypal.class)
                .putExtra("payment", plan)).setup().get();
        int before = subscriptionsOfGwen();

        // Unpaid, the checkout ends in the error and the server records nothing.
        paypal.findViewById(R.id.paypal_button).performClick();
        // Without approval, the first PayPal click shows the infra_error alert, and the record
        // count is checked to be unchanged.
        assertEquals(paypal.getString(R.string.infra_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(before, subscriptionsOfGwen());

        PayPalCheckout.approveNextCheckout();
        paypal.findViewById(R.id.paypal_button).performClick();
        // The subscriptions are read only after Launcher.next returns for BaseActivity, following
        // the approved checkout.
        Launcher.next(paypal, BaseActivity.class);
        JsonArray records = TestBackend.server.data.getAsJsonArray("subscriptions");
        assertEquals(before + 1, subscriptionsOfGwen());
        // The new record is taken to be the last one appended to the array, and its method must be
        // "paypal".
        assertEquals("paypal", records.get(records.size() - 1).getAsJsonObject().get("method").getAsString());
    }
}
