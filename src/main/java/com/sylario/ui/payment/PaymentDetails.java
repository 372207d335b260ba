package com.sylario.ui.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.actions.SecondaryClickListener;

import com.sylario.R;

/**
 * Confirms a completed payment; its button restarts the app so the new subscription is read
 * (SecondaryClickListener kind 2).
 */
public class PaymentDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        findViewById(R.id.payment_done_button).setOnClickListener(new SecondaryClickListener(this, 2));
    }
}
