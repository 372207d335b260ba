/*
 * Click listener shared by many unrelated screens; the action code fixed at construction decides
 * both how the untyped target is cast and what the click does. The pairing of code and target type
 * is a precondition, because a mismatch throws ClassCastException on click. Codes 1 to 5 forward
 * the click to another view, and 0, 7 and 8 start a new activity and finish the current one. Code
 * 6 starts card payment creation, and the remaining codes pass the click to a method on the
 * target's class.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.payment.Payment;
import com.sylario.ui.register.RegistrationSucess;
import com.sylario.ui.splash.SplashActivity;
import com.sylario.ui.users.UserProfiles;
import com.facebook.internal.WebDialog;
import com.paypal.android.platform.authsdk.otplogin.ui.error.OtpErrorFragment;
import com.paypal.android.platform.authsdk.otplogin.ui.phone.OtpPhoneFragment;
import com.paypal.pyplcheckout.ui.feature.addcard.view.customview.PayPalAddCardHeader;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView;
import com.stripe.android.model.PaymentMethodCreateParams;

import fb.NativeFirstScreenAnimation;
import fb.NativeLinkAnimation;
import fb.NativeSecondScreenAnimation;
import fb.NativeThirdScreenAnimation;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Decides the cast of target; code 9, codes 10–12 and the default also pass the clicked view
     * along.
     */
    public final int action;
    /**
     * Held as Object, so its real type must match the action code: for example, code 6 needs a
     * Payment and code 2 needs a NativeLinkAnimation.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Only the subscriber's fragment is used: the app restarts at the splash screen,
                // and the hosting activity is finished so Back cannot return to it.
                SubscriptionStatusSubscriber subscriber = (SubscriptionStatusSubscriber) target;
                Fragment fragment = subscriber.fragment;
                FragmentActivity activity = fragment.requireActivity();
                fragment.startActivity(new Intent(activity, SplashActivity.class));
                fragment.requireActivity().finish();
                break;
            }
            case 1:
                ((NativeFirstScreenAnimation) target).binding.animationView.performClick();
                break;
            case 2:
                ((NativeLinkAnimation) target).binding.animationView.performClick();
                break;
            case 3:
                ((NativeSecondScreenAnimation) target).binding.animationView.performClick();
                break;
            case 4:
                ((NativeThirdScreenAnimation) target).binding.animationView.performClick();
                break;
            case 5:
                ((LoginActivity) target).binding.loginButton.performClick();
                break;
            case 6: {
                Payment payment = (Payment) target;
                // The add-card button is hidden and a progress bar shown before the asynchronous
                // request, so the button cannot be tapped again while it runs.
                payment.binding.addCardButton.setVisibility(View.GONE);
                payment.binding.progressBar.setVisibility(View.VISIBLE);
                PaymentMethodCreateParams paymentMethodCreateParams = payment.binding.cardInputWidget.getPaymentMethodCreateParams();
                payment.binding.cardInputWidget.setCardHint("12121");
                // The result arrives in Payment.PaymentMethodCallback, which is given the same
                // Payment instance.
                payment.stripe.createPaymentMethod(paymentMethodCreateParams, new Payment.PaymentMethodCallback(payment));
                break;
            }
            case 7: {
                RegistrationSucess registrationSucess = (RegistrationSucess) target;
                // Codes 7 and 8 both open BaseActivity and finish the current screen, removing it
                // from the back stack.
                registrationSucess.startActivity(new Intent(registrationSucess, BaseActivity.class));
                registrationSucess.finish();
                break;
            }
            case 8: {
                UserProfiles userProfiles = (UserProfiles) target;
                userProfiles.startActivity(new Intent(userProfiles, BaseActivity.class));
                userProfiles.finish();
                break;
            }
            case 9:
                WebDialog.a((WebDialog) target, view);
                break;
            case 10:
                OtpErrorFragment.m((OtpErrorFragment) target, view);
                break;
            case 11:
                OtpPhoneFragment.n((OtpPhoneFragment) target, view);
                break;
            case 12:
                PayPalAddCardHeader.b((PayPalAddCardHeader) target, view);
                break;
            // Any code not listed, including negative ones, lands here and needs a
            // PayPalPoliciesAndRightsLinkView target.
            default:
                PayPalPoliciesAndRightsLinkView.l((PayPalPoliciesAndRightsLinkView) target, view);
                break;
        }
    }

    /**
     * Target first, then action; nothing checks that they match.
     */
    public MultiClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
