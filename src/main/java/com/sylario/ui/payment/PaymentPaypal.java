package com.sylario.ui.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.actions.TertiaryClickListener;

import billing.PaymentInfo;

import com.sylario.R;

/**
 * Pays for the plan in the "payment" extra with PayPal; its back button restarts the app
 * (TertiaryClickListener kind 1).
 */
public class PaymentPaypal extends AppCompatActivity {

    public PaymentInfo plan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_paypal);
        plan = getIntent().getParcelableExtra("payment");
        findViewById(R.id.back_button).setOnClickListener(new TertiaryClickListener(this, 1));
    }
}
