package paymentui;

import android.content.Intent;
import android.view.View;

import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.payment.Payment;

/**
 * Click listener of the payment screens; kind picks the branch.
 * 3: "start watching" in the payment success dialog (target the payment screen): the home screen
 * opens on a fresh task, so back does not return to the payment.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 3) {
            throw new IllegalStateException("No payment click action for kind " + kind);
        }
        Payment payment = (Payment) target;
        Intent home = new Intent(payment, BaseActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        payment.startActivity(home);
        payment.finish();
    }
}
