/*
 * Routes a click to an action chosen by the kind fixed at construction, after casting the stored
 * target to the class that kind expects. Kinds 0 to 3 act on app screens: they start the sign-in
 * intent for a result, validate an email and request a password reset, leave payment details for
 * the splash screen, and toggle the profile list's edit mode along with its adapter and title.
 * Higher kinds hand the click to static SDK methods. A target of the wrong class fails at its
 * cast.
 */
package app.actions;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import app.home.ActionObserver;

import com.sylario.R;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.login.PasswordForget;
import com.sylario.ui.payment.PaymentDetails;
import com.sylario.ui.splash.SplashActivity;
import com.sylario.ui.users.ProfilesAdapter;
import com.sylario.ui.users.UserProfiles;
import com.paypal.android.platform.authsdk.otplogin.ui.phone.OtpPhoneFragment;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalAddressBookInfoView;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressReviewView;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.PYPLAddressRecommendationFragment;
import com.paypal.pyplcheckout.ui.feature.transactioninfo.customviews.PYPLTransactionDetailsView;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;

import java.util.Objects;

import profiles.ProfilesViewModel;

import repository.ForgotPasswordCallback;
import repository.MediaRepository;

public final class SecondaryClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and fixes which class target must be, since each branch casts
     * target without checking.
     */
    public final int kind;
    public final Object target;

    public SecondaryClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginActivity activity = (LoginActivity) target;
                // The sign-in client's intent is started for a result under request code 9002, so
                // its outcome reaches the activity's onActivityResult with that code.
                activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 9002);
                break;
            }
            case 1: {
                PasswordForget forget = (PasswordForget) target;
                EditText editText = forget.binding.email.getEditText();
                Objects.requireNonNull(editText);
                String email = editText.getText().toString();
                forget.binding.email.setError(null);
                // Any error left from an earlier attempt is cleared before validating, so only the
                // current input's result shows.
                forget.validator.clear();
                if (forget.validator.validate()) {
                    View currentFocus = forget.getCurrentFocus();
                    // With no focused view there is no window token to pass, so the keyboard step
                    // is skipped.
                    if (currentFocus != null) {
                        ((InputMethodManager) forget.getSystemService("input_method"))
                                .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    forget.binding.loader.setVisibility(View.VISIBLE);
                    forget.binding.formContainer.setVisibility(View.GONE);
                    MediaRepository repository = forget.viewModel.repository;
                    // A fresh LiveData per click carries the reply from the request callback.
                    // Observing with the screen as lifecycle owner delivers onResetReply only
                    // while the screen is started, and drops the observer once it is destroyed.
                    MutableLiveData liveData = new MutableLiveData<>();
                    repository.apiService.forgotPassword(email).enqueue(new ForgotPasswordCallback(liveData));
                    liveData.observe(forget, forget::onResetReply);
                }
                break;
            }
            case 2: {
                PaymentDetails details = (PaymentDetails) target;
                // Finishing after starting the splash screen removes payment details from the back
                // stack, so Back doesn't return to it.
                details.startActivity(new Intent(details, SplashActivity.class));
                details.finish();
                break;
            }
            case 3: {
                UserProfiles profiles = (UserProfiles) target;
                // Toggle the edit mode of the profile list
                Boolean no = Boolean.FALSE;
                // If editMode holds null the comparison fails and the else branch passes FALSE.
                if (no.equals(profiles.viewModel.editMode.getValue())) {
                    profiles.viewModel.editMode.setValue(Boolean.TRUE);
                } else {
                    profiles.viewModel.editMode.setValue(no);
                }
                ProfilesAdapter adapter = profiles.adapter;
                // The setValue just above stored a non-null Boolean synchronously, so unboxing
                // here can't hit null.
                boolean editing = profiles.viewModel.editMode.getValue().booleanValue();
                adapter.itemViewModel.editMode.setValue(editing);
                ProfilesViewModel viewModel = profiles.viewModel;
                // The title follows the new mode: true shows editmod_profiles, false shows
                // manage_profiles.
                viewModel.title.setValue(profiles.getString(viewModel.editMode.getValue().booleanValue() ? R.string.editmod_profiles : R.string.manage_profiles));
                break;
            }
            case 5:
                // These kinds pass the click and its view through to static methods of the SDK
                // fragment and view classes.
                OtpPhoneFragment.m((OtpPhoneFragment) target, view);
                break;
            case 6:
                PayPalAddressBookInfoView.c((PayPalAddressBookInfoView) target, view);
                break;
            case 7:
                PayPalNewShippingAddressReviewView.d((PayPalNewShippingAddressReviewView) target, view);
                break;
            case 8:
                PYPLAddressRecommendationFragment.n((PYPLAddressRecommendationFragment) target, view);
                break;
            case 9:
                PYPLTransactionDetailsView.b((PYPLTransactionDetailsView) target, view);
                break;
            default:
                // Kinds without a case of their own reach this branch and need a BaseSheetActivity
                // target.
                BaseSheetActivity.v((BaseSheetActivity) target, view);
                break;
        }
    }
}
