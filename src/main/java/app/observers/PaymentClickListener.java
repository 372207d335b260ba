package app.observers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sylario.R;

import app.home.ClickActionListener;
import app.home.SubscriptionStatusSubscriber;
import app.subscription.PaymentMethod2;

/**
 * Profile clicks about the signed-in user's subscription. kind picks how owner and payload are
 * read: 2 is the premium area of the profile, which asks to end the subscription taken with the
 * account's payment method (dialog_confirm_cancel_subscription); its confirm button is
 * ClickActionListener kind 0.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public PaymentClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                SubscriptionStatusSubscriber subscriber = (SubscriptionStatusSubscriber) this.owner;
                PaymentMethod2 account = (PaymentMethod2) this.payload;
                Dialog dialog = new Dialog(subscriber.fragment.requireActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
                ((TextView) dialog.findViewById(R.id.payment_method_text)).setText(account.getPaymentMethod());
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ClickActionListener(0, subscriber, account, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
