package billing;

import com.sylario.ui.settings.SettingsActivity;
import subscription.PaymentPresenter;

/**
 * The payment-method choice of a subscription plan, on the settings screen that shows the plans.
 */
public final class PlanClickHandler extends PaymentPresenter {

    public final SettingsActivity host;

    public PlanClickHandler(SettingsActivity host) {
        super(host);
        this.host = host;
    }
}
