package com.sylario.ui.register;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.home.MultiClickListener;

import com.sylario.R;

/**
 * Tells the new user the account was created; its button goes on to the main screen
 * (MultiClickListener 7).
 */
public class RegistrationSucess extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_success);
        findViewById(R.id.continue_button).setOnClickListener(new MultiClickListener(this, 7));
    }
}
