package subscription;

import android.content.Context;

/**
 * Offers the actions on the signed-in user's subscription and its payment method (ending it, after
 * a confirmation dialog) on a screen: {@link #context} is where its dialogs open. The settings
 * screen's {@link billing.PlanClickHandler} is one.
 */
public class PaymentPresenter {

    public final Context context;

    public PaymentPresenter(Context context) {
        this.context = context;
    }
}
