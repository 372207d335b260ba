/*
 * Updates the confirmation views from a PaymentResult. On success it shows the button and image
 * button, hides the layout, and shows a message that a confirmation mail went to the signed-in
 * user's email. Any other status shows an error message.
 */
package app.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.sylario.R;

import app.util.AppUtils;
import v9.PaymentResult;

public final class ConfirmationObserver implements Observer {
    public final LinearLayout layout;
    public final ImageButton imageButton;
    public final Button button;
    public final SubscriptionStatusSubscriber presenter;

    @Override
    public final void onChanged(final Object data) {
        final PaymentResult paymentResult = (PaymentResult)data;
        if (paymentResult.status == PaymentResult.RequestStatus.SUCCESS) {
            this.button.setVisibility(View.VISIBLE);
            this.layout.setVisibility(View.GONE);
            this.imageButton.setVisibility(View.VISIBLE);
            // The message is the confirmation string with the email appended directly, with no
            // separator added here.
            AppUtils.showMessage(this.presenter.fragment.requireActivity(), this.presenter.fragment.requireActivity().getString(R.string.rest_confirmation_mail) + this.presenter.fragment.authSession.getUser().getEmail());
            return;
        }
        // Every status other than SUCCESS shows the text of ERROR.toString(), whatever the actual
        // status is.
        AppUtils.showMessage(this.presenter.fragment.requireActivity(), PaymentResult.RequestStatus.ERROR.toString());
    }

    public ConfirmationObserver(final SubscriptionStatusSubscriber presenter, final Button button, final LinearLayout layout, final ImageButton imageButton) {
        this.presenter = presenter;
        this.button = button;
        this.layout = layout;
        this.imageButton = imageButton;
    }
}
