package app.observers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.splash.SplashActivity;

import app.home.CommentsFragment;
import app.home.SubscriptionStatusSubscriber;
import app.subscription.PaymentMethod2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Profile clicks about the signed-in user's subscription. kind picks how owner and payload are
 * read: 2 is the premium area of the profile, which asks to end the subscription taken with the
 * account's payment method and, once the server has ended it, restarts the app at the splash
 * screen.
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
                CommentsFragment fragment = ((SubscriptionStatusSubscriber) this.owner).fragment;
                PaymentMethod2 account = (PaymentMethod2) this.payload;
                Dialog dialog = new Dialog(fragment.requireActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
                ((TextView) dialog.findViewById(R.id.payment_method_text)).setText(account.getPaymentMethod());
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(v -> {
                    dialog.dismiss();
                    endSubscription(fragment);
                });
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    /** Asks the server to end the subscription; on its answer the app starts over as a free user. */
    private static void endSubscription(CommentsFragment fragment) {
        Activity activity = fragment.requireActivity();
        fragment.settingsRepository.apiService.endSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ended -> {
                    Toast.makeText(activity, R.string.details6b_subscription_ended, Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, SplashActivity.class));
                    activity.finish();
                }, error -> Toast.makeText(activity, R.string.account_unavailable, Toast.LENGTH_SHORT).show());
    }
}
