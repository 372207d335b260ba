/*
 * RxJava Observer that renders the signed-in account from a PaymentMethod2 into CommentsFragment's
 * profile and toolbar views. An error switches the profile area to its logged-out look. onNext
 * starts a subscription-status lookup for subscribed users, with the source chosen by payment
 * method. It then loads the avatar and name, either from the stored playback profile when the
 * account has profiles or from the account itself, and saves the user. Next it shows the
 * verification state, may open an e-mail verification dialog, and wires the premium and options
 * buttons. onSubscribe ignores the Disposable, so this subscription is never disposed from here.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.DismissClickListener2;
import app.observers.PaymentClickListener;

import clicks.ListClickListener;

import colors.ResourceColors;

import com.sylario.R;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import org.jetbrains.annotations.NotNull;

import app.subscription.PaymentMethod2;

import io.reactivex.rxjava3.core.Observer;

import app.util.AppUtils;

public final class SubscriptionStatusSubscriber implements Observer {
    public final CommentsFragment fragment;

    public SubscriptionStatusSubscriber(CommentsFragment commentsFragment) {
        this.fragment = commentsFragment;
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
        // Any error gives the logged-out look: the login layout is shown, the user details and
        // toolbar profile are hidden, and the name text is cleared.
        CommentsFragment commentsFragment = this.fragment;
        commentsFragment.binding.toolbar.toolbarProfileLayout.setVisibility(View.GONE);
        commentsFragment.profileBinding.subscribeLayout.setVisibility(View.GONE);
        commentsFragment.profileBinding.loginLayout.setVisibility(View.VISIBLE);
        commentsFragment.profileBinding.userNameText.setVisibility(View.GONE);
        commentsFragment.profileBinding.emailText.setVisibility(View.GONE);
        commentsFragment.profileBinding.emailText.setVisibility(View.GONE);
        commentsFragment.profileBinding.userInfoLayout.setVisibility(View.GONE);
        commentsFragment.profileBinding.avatarImage.setVisibility(View.GONE);
        commentsFragment.profileBinding.userNameText.setText("");
        commentsFragment.profileBinding.userNameText.setText("");
        commentsFragment.profileBinding.verificationStatusText.setVisibility(View.GONE);
        commentsFragment.profileBinding.profileOptionsButton.setVisibility(View.GONE);
    }

    @Override
    public final void onNext(Object obj) {
        PaymentMethod2 paymentMethod2 = (PaymentMethod2) obj;
        CommentsFragment commentsFragment = this.fragment;
        // Only subscribed == 1 starts a status lookup. The payment method picks the source.
        // "paypal" uses subscriptionStatus with FragmentObserver type 3. "stripe" initialises
        // Stripe first, then loads and observes stripeSubscription. An unknown method uses
        // FragmentDataObserver2 type 2, and a null or empty method uses ListDataObserver type 2.
        // Those last two run the same expired-status check.
        if (paymentMethod2.getSubscribed().intValue() == 1) {
            if (paymentMethod2.getPaymentMethod() != null && !paymentMethod2.getPaymentMethod().isEmpty()) {
                if ("paypal".equals(paymentMethod2.getPaymentMethod())) {
                    commentsFragment.paymentViewModel.loadSubscriptionStatus();
                    commentsFragment.paymentViewModel.subscriptionStatus.observe(commentsFragment.getViewLifecycleOwner(), new FragmentObserver(commentsFragment, 3));
                } else if ("stripe".equals(paymentMethod2.getPaymentMethod())) {
                    commentsFragment.paymentViewModel.initStripe();
                    commentsFragment.paymentViewModel.loadStripeSubscription();
                    commentsFragment.paymentViewModel.stripeSubscription.observe(commentsFragment.getViewLifecycleOwner(), new FragmentObserver(commentsFragment, 3));
                } else {
                    commentsFragment.paymentViewModel.loadSubscriptionStatus();
                    commentsFragment.paymentViewModel.subscriptionStatus.observe(commentsFragment.getViewLifecycleOwner(), new FragmentDataObserver2(commentsFragment, 2));
                }
            } else {
                commentsFragment.paymentViewModel.loadSubscriptionStatus();
                commentsFragment.paymentViewModel.subscriptionStatus.observe(commentsFragment.getViewLifecycleOwner(), new ListDataObserver(commentsFragment, 2));
            }
            // This is set to visible again at the end of the method for any subscribed value other
            // than 0.
            commentsFragment.profileBinding.premiumLayout.setVisibility(View.VISIBLE);
        }
        // A non-empty profile list means the avatar, and later the name, come from
        // playbackHandler.getProfile(), the stored profile, rather than the account fields.
        if (!paymentMethod2.getProfiles().isEmpty()) {
            AppUtils.loadImage(commentsFragment.requireActivity(), commentsFragment.profileBinding.avatarImage, commentsFragment.playbackHandler.getProfile().getAvatar());
            AppUtils.loadImage(commentsFragment.requireActivity(), commentsFragment.binding.toolbar.toolbarAvatar, commentsFragment.playbackHandler.getProfile().getAvatar());
        } else {
            AppUtils.loadImage(commentsFragment.requireActivity(), commentsFragment.profileBinding.avatarImage, paymentMethod2.getAvatar());
            AppUtils.loadImage(commentsFragment.requireActivity(), commentsFragment.binding.toolbar.toolbarAvatar, paymentMethod2.getAvatar());
        }
        // The user is saved after the avatars are requested and before the text fields are filled.
        commentsFragment.playbackHandler.saveUser(paymentMethod2);
        commentsFragment.profileBinding.loginLayout.setVisibility(View.GONE);
        commentsFragment.profileBinding.userNameText.setVisibility(View.VISIBLE);
        commentsFragment.profileBinding.emailText.setVisibility(View.VISIBLE);
        commentsFragment.profileBinding.emailText.setVisibility(View.VISIBLE);
        commentsFragment.profileBinding.userInfoLayout.setVisibility(View.VISIBLE);
        commentsFragment.profileBinding.profileOptionsButton.setVisibility(View.VISIBLE);
        if (!paymentMethod2.getProfiles().isEmpty()) {
            commentsFragment.profileBinding.userNameText.setText(commentsFragment.playbackHandler.getProfile().getName());
        } else {
            commentsFragment.profileBinding.userNameText.setText(paymentMethod2.getName());
        }
        commentsFragment.profileBinding.emailText.setText(paymentMethod2.getEmail());
        // A null verification timestamp shows the non-verified text in red; any timestamp shows
        // verified in light green.
        if (paymentMethod2.getEmailVerifiedAt() == null) {
            commentsFragment.profileBinding.verificationStatusText.setText(R.string.non_verified);
            commentsFragment.profileBinding.verificationStatusText.setTextColor(ResourceColors.getColor(commentsFragment.requireActivity(), R.color.red_A700));
        } else {
            commentsFragment.profileBinding.verificationStatusText.setText(R.string.verified);
            commentsFragment.profileBinding.verificationStatusText.setTextColor(ResourceColors.getColor(commentsFragment.requireActivity(), R.color.light_green_400));
        }
        // Prompt users whose e-mail address is not verified yet
        if (commentsFragment.settingsProvider.getSettings().getVerificationBypass() != 1 && commentsFragment.settingsProvider.getSettings().getEmailVerification() == 1 && paymentMethod2.getEmailVerifiedAt() == null) {
            final Dialog dialog = new Dialog(commentsFragment.requireActivity());
            final WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setupDialog(dialog, 1, R.layout.dialog_email_verify_notice, false));
            DialogWindowUtils.copyAttributes(dialog, params);
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            final TextView textView = (TextView) dialog.findViewById(R.id.mailTitle);
            final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.resendTokenButton);
            ImageButton button = (ImageButton) dialog.findViewById(R.id.bt_close);
            final Button button2 = (Button) dialog.findViewById(R.id.btnRestart);
            // The resend area gets the restart button, the layout itself, the close button, the
            // dialog, its title and the params, so its listener can change the dialog after a
            // resend.
            linearLayout.setOnClickListener(new ObserveCloseClickListener(this, button2, linearLayout, button, dialog, textView, params));
            button2.setOnClickListener(new MultiClickListener(this, 0));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 5));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }
        // Only 0 shows the subscribe layout. Any other value shows premium. For example,
        // subscribed == 2 starts no status lookup above but still ends with premium visible.
        if (paymentMethod2.getSubscribed().intValue() == 0) {
            commentsFragment.profileBinding.subscribeLayout.setVisibility(View.VISIBLE);
            commentsFragment.profileBinding.premiumLayout.setVisibility(View.GONE);
        } else {
            commentsFragment.profileBinding.subscribeLayout.setVisibility(View.GONE);
            commentsFragment.profileBinding.premiumLayout.setVisibility(View.VISIBLE);
        }
        // Both click listeners are replaced on every onNext, so the premium click always uses the
        // latest PaymentMethod2.
        commentsFragment.profileBinding.premiumLayout.setOnClickListener(new PaymentClickListener(2, this, paymentMethod2));
        commentsFragment.profileBinding.profileOptionsButton.setOnClickListener(new ListClickListener(this, 2));
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.rxjava3.disposables.Disposable disposable) {
    }
}
