/*
 * Sends the typed phone number with the shared callbacks to Firebase phone authentication, then
 * reacts to the outcome. When a code is sent, the callbacks store the verification id and resend
 * token on the activity, reveal the code input and restart the wait. When verification completes
 * without a typed code, they sign in directly. A failure shows the exception message as a toast.
 * The resend and verify buttons read their input at click time and pass it, with this activity, to
 * click handlers. countDownTimer is shared by startWait, its own onFinish and onDestroy.
 */
package com.sylario.ui.users;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.sylario.R;

import java.util.concurrent.TimeUnit;

import phoneauth.SignInCompleteListener;

/**
 * Signs in with a phone number: an SMS code is asked for the number, then the typed code is
 * checked (app.clicks.ClickHandler 14); a new code can be asked once the 60-second wait is over
 * (app.listeners.ClickHandler 10).
 */
public class PhoneAuthActivity extends AppCompatActivity {

    public Binding binding;
    public FirebaseAuth firebaseAuth;
    /**
     * Null until onCodeSent runs; each code sent afterwards replaces it.
     */
    public String verificationId;
    /**
     * Also filled only by onCodeSent, and replaced together with verificationId.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /** Runs while a new code may not be asked yet; null once the wait is over. */
    public CountDownTimer countDownTimer;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            // Firebase matched the code without the user typing it, so the credential signs in at
            // once; SignInCompleteListener receives the result together with this activity.
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new SignInCompleteListener(PhoneAuthActivity.this));
        }

        @Override
        public void onVerificationFailed(FirebaseException exception) {
            Toast.makeText(PhoneAuthActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
            // Kept in public fields because the verify and resend handlers get only this activity
            // and must read them from it.
            verificationId = id;
            resendToken = token;
            binding.codeLayout.setVisibility(View.VISIBLE);
            // Runs for a resent code too, so every new code restarts the full 60-second wait.
            startWait();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);
        // Binding looks its views up under the content root, so it has to run after
        // setContentView; before that, the lookups would find nothing.
        binding = new Binding(findViewById(android.R.id.content));
        firebaseAuth = FirebaseAuth.getInstance();
        binding.sendCodeButton.setOnClickListener(v -> sendCode());
        // phoneNumber() is read at click time, so edits made after the first send still reach the
        // resend handler.
        binding.resendButton.setOnClickListener(v -> new app.listeners.ClickHandler(10, this, phoneNumber()).onClick(v));
        binding.verifyButton.setOnClickListener(v -> new app.clicks.ClickHandler(14, this, binding.codeInput.getText().toString().trim()).onClick(v));
    }

    private String phoneNumber() {
        return binding.editTextPhone.getText().toString().trim();
    }

    /** Asks for the first code; a new one goes through the resend button. */
    private void sendCode() {
        // The input is trimmed first, so a number made only of spaces is rejected here as empty.
        if (phoneNumber().isEmpty()) {
            Toast.makeText(this, R.string.phone_is_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        PhoneAuthOptions.Builder builder = new PhoneAuthOptions.Builder(firebaseAuth);
        builder.b = phoneNumber();
        builder.c = TimeUnit.SECONDS.toSeconds(60L);
        builder.f = this;
        builder.d = callbacks;
        PhoneAuthProvider.a(builder.a());
    }

    /** The 60-second wait before a new code may be asked. */
    private void startWait() {
        // Cancelling the running timer keeps two countdowns from writing countdownText at the same
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60_000L, 1_000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is divided as whole numbers, for example 45,300 ms left shows
                // 45.
                binding.countdownText.setText(getString(R.string.resend_in, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.countdownText.setText(null);
                // Clearing the field marks the wait as over, and onDestroy then has nothing to
                // cancel.
                countDownTimer = null;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so that they do not write to this activity's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The views of activity_phone_auth.
     */
    public static final class Binding {
        public final EditText editTextPhone;
        public final View sendCodeButton;
        public final View codeLayout;
        public final EditText codeInput;
        public final View verifyButton;
        public final View resendButton;
        public final TextView countdownText;

        public Binding(View root) {
            editTextPhone = root.findViewById(R.id.edit_text_phone);
            sendCodeButton = root.findViewById(R.id.send_code_button);
            codeLayout = root.findViewById(R.id.code_layout);
            codeInput = root.findViewById(R.id.code_input);
            verifyButton = root.findViewById(R.id.verify_button);
            resendButton = root.findViewById(R.id.resend_button);
            countdownText = root.findViewById(R.id.countdown_text);
        }
    }
}
