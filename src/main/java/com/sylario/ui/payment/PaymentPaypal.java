package com.sylario.ui.payment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.actions.TertiaryClickListener;
import app.dialogs.DialogUtils;

import billing.PaymentInfo;

import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.createorder.OrderRequest;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.base.BaseActivity;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import repository.PaymentRepository;

/**
 * Pays for the plan in the "payment" extra with PayPal: once PayPal approves the order, the server
 * records the plan as paid with PayPal and the main screen opens; an unpaid checkout shows the
 * error. Its back button restarts the app (TertiaryClickListener kind 1).
 */
public class PaymentPaypal extends AppCompatActivity implements InjectorHolder {

    @Inject public PaymentRepository paymentApi;

    public PaymentInfo plan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_paypal);
        plan = getIntent().getParcelableExtra("payment");
        findViewById(R.id.back_button).setOnClickListener(new TertiaryClickListener(this, 1));
        PayPalCheckout.registerCallbacks(this::paid, () -> DialogUtils.showErrorDialog(this));
        findViewById(R.id.paypal_button).setOnClickListener(v -> PayPalCheckout.startCheckout(
                actions -> actions.create(new OrderRequest("USD", plan.price))));
    }

    private void paid() {
        paymentApi.service.subscribePaypal(plan.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    startActivity(new Intent(this, BaseActivity.class));
                    finish();
                }, error -> DialogUtils.showErrorDialog(this));
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }
}
