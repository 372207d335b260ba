/*
 * Routes a click by the kind fixed at construction, casting target to the class that kind expects.
 * Its app cases open the register screen, leave PaymentPaypal for the splash screen, restart the
 * player from the beginning, dismiss the track chooser, save profile edits and clear the
 * add-profile flag. Saving validates the form, swaps it for a loader, and sends name and email. It
 * adds a BCrypt hash of the password when one was typed. Each reply comes back through a LiveData
 * the activity observes. Higher kinds hand the click to static SDK methods.
 */
package app.actions;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import app.events.EventObserver;
import app.listeners.SwitchObserver;

import com.sylario.R;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.payment.PaymentPaypal;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.profile.EditProfileActivity;
import com.sylario.ui.register.RegisterActivity;
import com.sylario.ui.splash.SplashActivity;
import com.sylario.ui.users.UserProfiles;
import com.google.android.exoplayer2.BasePlayer;
import com.paypal.android.platform.authsdk.otplogin.ui.login.OtpLoginFragment;
import com.paypal.pyplcheckout.ui.feature.auth.NativeAuthParentFragment;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsTermsHeaderView;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import com.stripe.android.view.PaymentMethodsAdapter;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import repository.MediaRepository;
import repository.UpdateUserCallback;
import repository.UpdateUserWithPasswordCallback;

import app.tracks.TrackChooserDialog;

public final class TertiaryClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and fixes which class target must be, since each branch casts
     * it unchecked.
     */
    public final int kind;
    public final Object target;

    public TertiaryClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginActivity activity = (LoginActivity) target;
                activity.startActivity(new Intent(activity, RegisterActivity.class));
                // Called right after startActivity so the fade pair replaces the default
                // transition into the register screen.
                activity.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                break;
            }
            case 1: {
                PaymentPaypal paypal = (PaymentPaypal) target;
                paypal.startActivity(new Intent(paypal, SplashActivity.class));
                // Finishing removes PaymentPaypal from the back stack once the splash screen is
                // started.
                paypal.finish();
                break;
            }
            case 2: {
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) target;
                ((BasePlayer) activity.player).seekTo(0L);
                activity.menuDialog.hide();
                break;
            }
            case 3:
                ((TrackChooserDialog) target).dismiss();
                break;
            case 4: {
                EditProfileActivity activity = (EditProfileActivity) target;
                EditText nameText = activity.binding.name.getEditText();
                Objects.requireNonNull(nameText);
                String name = nameText.getText().toString();
                EditText emailText = activity.binding.email.getEditText();
                Objects.requireNonNull(emailText);
                String email = emailText.getText().toString();
                String password = activity.binding.password.getEditText().getText().toString();
                // Stale errors are cleared before validation so only messages from this attempt
                // remain.
                activity.binding.name.setError(null);
                activity.binding.email.setError(null);
                activity.binding.password.setError(null);
                if (activity.validator.validate()) {
                    // Called before the visibility changes so the swap of form for loader inside
                    // container is animated.
                    android.transition.TransitionManager.beginDelayedTransition(activity.binding.container, null);
                    activity.binding.form.setVisibility(View.GONE);
                    activity.binding.loader.setVisibility(View.VISIBLE);
                    // An empty password means only name and email change. They are sent without
                    // any password field, and the reply is handled by SwitchObserver kind 9.
                    if (password.isEmpty()) {
                        MediaRepository repository = activity.viewModel.repository;
                        MutableLiveData liveData = new MutableLiveData<>();
                        repository.apiService.updateUser(name, email).enqueue(new UpdateUserCallback(liveData));
                        liveData.observe(activity, new SwitchObserver(activity, 9));
                    } else {
                        // Hash the new password with BCrypt and a random 16-byte salt
                        at.favre.lib.crypto.bcrypt.BCrypt.Version version = at.favre.lib.crypto.bcrypt.BCrypt.Version.VERSION_2A;
                        SecureRandom random = new SecureRandom();
                        Objects.requireNonNull(version);
                        // The strict strategy makes the hasher reject a password too long for
                        // BCrypt instead of cutting it short.
                        at.favre.lib.crypto.bcrypt.LongPasswordStrategy longPasswordStrategy = at.favre.lib.crypto.bcrypt.LongPasswordStrategies.strict(version);
                        at.favre.lib.crypto.bcrypt.BCrypt.Hasher hasher = at.favre.lib.crypto.bcrypt.BCrypt.with(version, random, longPasswordStrategy);
                        char[] passwordChars = password.toCharArray();
                        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                        if (passwordChars == null) {
                            throw new IllegalArgumentException("provided password must not be null");
                        }
                        byte[] passwordBytes = null;
                        byte[] hash;
                        try {
                            passwordBytes = at.favre.lib.bytes.Bytes.from(passwordChars, charset).array();
                            Random saltRandom = random;
                            // BCrypt takes a 16-byte salt, filled here from the same SecureRandom
                            // the hasher was built with.
                            byte[] salt = new byte[16];
                            saltRandom.nextBytes(salt);
                            // Cost 10 is the base-2 log of the work factor: 2^10 = 1024 rounds of
                            // key setup.
                            hash = hasher.hash(10, salt, passwordBytes);
                        } finally {
                            // Wipe the plain password bytes
                            at.favre.lib.bytes.Bytes.wrapNullSafe(passwordBytes).mutable().secureWipe();
                        }
                        // The hash bytes hold the text form $2a$10$ followed by 22 salt and 31
                        // hash characters, 60 in all, turned back into a String here.
                        String hashedPassword = new String(hash, charset);
                        MediaRepository repository = activity.viewModel.repository;
                        MutableLiveData liveData = new MutableLiveData<>();
                        repository.apiService.updateUserWithPassword(name, email, hashedPassword).enqueue(new UpdateUserWithPasswordCallback(liveData));
                        // The reply to the password update is delivered through EventObserver kind
                        // 5 while the activity is active.
                        liveData.observe(activity, new EventObserver(activity, 5));
                    }
                }
                break;
            }
            case 5:
                ((UserProfiles) target).viewModel.addProfile.setValue(Boolean.FALSE);
                break;
            case 6:
                // These kinds forward the click and its view to static methods on the SDK classes.
                OtpLoginFragment.m((OtpLoginFragment) target, view);
                break;
            case 7:
                NativeAuthParentFragment.n((NativeAuthParentFragment) target, view);
                break;
            case 8:
                PayPalBillingAgreementsTermsHeaderView.a((PayPalBillingAgreementsTermsHeaderView) target, view);
                break;
            case 9:
                DialogMaker.o((DialogMaker) target, view);
                break;
            default:
                // Any kind outside 0 to 9 lands here and needs a PaymentMethodsAdapter target.
                PaymentMethodsAdapter.d((PaymentMethodsAdapter) target, view);
                break;
        }
    }
}
