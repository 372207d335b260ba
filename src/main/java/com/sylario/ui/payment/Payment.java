/*
 * Lets the user pay for the plan carried in the intent's "payment" extra with a card through
 * Stripe. onCreate fetches the Stripe publishable key on an I/O thread, and only when it arrives
 * does it build the Stripe client and enable the add-card button. PaymentMethodCallback takes
 * Stripe's answer for the card and, on success, asks the server to subscribe to the plan. A
 * SwitchObserver follows that result through a LiveData tied to this activity. The config request
 * lives in disposables and is cleared in onDestroy.
 */
package com.sylario.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.auth.UserAuth;
import app.listeners.SwitchObserver;

import app.clicks.DispatchingClickListener;
import app.home.MultiClickListener;

import billing.PaymentInfo;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.view.CardInputWidget;
import com.sylario.EasyPlexApp;
import com.sylario.R;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import repository.PaymentRepository;

import v9.PaymentResult;

import w9.LiveDataResultObserver;

/**
 * Pays for the plan in the "payment" extra with a card through Stripe (MultiClickListener kind
 * 6); its back button restarts the app (DispatchingClickListener kind 3).
 */
public class Payment extends AppCompatActivity implements InjectorHolder {

    /**
     * Dagger field injection needs this field non-private; onCreate and the callback both call its
     * service.
     */
    @Inject public PaymentRepository paymentApi;

    public Binding binding;
    /**
     * Null until the Stripe config response arrives.
     */
    public Stripe stripe;
    /**
     * getParcelableExtra returns null when the intent carries no "payment" extra.
     */
    public PaymentInfo plan;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        binding = new Binding(findViewById(android.R.id.content));
        plan = getIntent().getParcelableExtra("payment");
        // Kept disabled until the Stripe client exists; the config callback enables it.
        binding.addCardButton.setEnabled(false);
        binding.addCardButton.setOnClickListener(new MultiClickListener(this, 6));
        binding.backButton.setOnClickListener(new DispatchingClickListener(this, 3));
        // The request runs on the I/O scheduler, but results are observed on the main thread
        // because both branches touch views or show a Toast.
        disposables.add(paymentApi.service.getStripeConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    // The client is built from the server-sent publishable key, so no key is
                    // stored in the app.
                    stripe = new Stripe(this, config.publishableKey);
                    binding.addCardButton.setEnabled(true);
                }, error -> Toast.makeText(this, R.string.payment_unavailable, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        // Clearing cancels a config request still in flight, so its callback cannot touch views
        // after destruction; clear also leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /**
     * Stripe's answer to the card: once taken, the plan is paid on the server and SwitchObserver
     * kind 7 shows the result (the success dialog); otherwise the form again.
     */
    public static final class PaymentMethodCallback implements ApiResultCallback<PaymentMethod> {
        public final Payment payment;

        public PaymentMethodCallback(Payment payment) {
            this.payment = payment;
        }

        @Override
        public void onSuccess(@NonNull PaymentMethod result) {
            // The spinner is hidden on both outcomes, before the server call starts.
            payment.binding.progressBar.setVisibility(View.GONE);
            // A fresh LiveData is made per payment. Observing it with the activity as lifecycle
            // owner stops delivery once the activity is destroyed.
            MutableLiveData<PaymentResult<UserAuth>> paid = new MutableLiveData<>();
            payment.paymentApi.service.subscribeStripe(payment.plan.id).enqueue(new LiveDataResultObserver(paid));
            paid.observe(payment, new SwitchObserver(payment, 7));
        }

        @Override
        public void onError(@NonNull Exception e) {
            payment.binding.progressBar.setVisibility(View.GONE);
            // Shows the button again so the user can retry with another card.
            payment.binding.addCardButton.setVisibility(View.VISIBLE);
            Toast.makeText(payment, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The views of activity_payment.
     */
    public static final class Binding {
        public final View addCardButton;
        public final ProgressBar progressBar;
        public final CardInputWidget cardInputWidget;
        public final View backButton;
        /** The payment form, hidden while the result of a payment is shown. */
        public final View paymentLayout;
        /** The spinner over the form while a payment is sent. */
        public final View loader;

        public Binding(View root) {
            paymentLayout = root.findViewById(R.id.payment_layout);
            loader = root.findViewById(R.id.loader);
            addCardButton = root.findViewById(R.id.add_card_button);
            progressBar = root.findViewById(R.id.progress_bar);
            cardInputWidget = root.findViewById(R.id.card_input_widget);
            backButton = root.findViewById(R.id.back_button);
        }
    }
}
