/*
 * Runs the login screen in two stages: the access-code form shows until a code has been stored in
 * preferences, then the e-mail and password form. checkAccessCode sends the typed code to the
 * server, and a LiveDataObserver2 takes the answer. Google and phone sign-in come back through
 * onActivityResult, whose server login ends in LoginResultCallback, and a saved session leads
 * through onLoggedIn to BaseActivity. The injected fields are read in onCreate and copied under
 * the names the callbacks read.
 */
package com.sylario.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.actions.LoginResultCallback;
import app.actions.SecondaryClickListener;
import app.actions.TertiaryClickListener;
import app.auth.AuthManager;
import app.clicks.DispatchingClickListener;
import app.home.MultiClickListener;
import app.listeners.LiveDataObserver2;
import app.util.PlayerPrefs;

import bd.LoginResponse;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.register.RegisterActivity;
import com.sylario.ui.users.PhoneAuthActivity;
import com.sylario.ui.viewmodels.LoginViewModel;
import com.sylario.util.FormValidator;

import dagger.android.AndroidInjector;

import favorites.FavoriteResult;

import injection.InjectorHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The login screen: an access code first (kept once the server accepts it), then e-mail and
 * password; links to registration, password reset, phone and Google sign-in.
 */
public class LoginActivity extends AppCompatActivity implements InjectorHolder {

    /** The request of the phone sign-in screen; Google sign-in's is 9002 (SecondaryClickListener 0). */
    public static final int PHONE_SIGN_IN = 9003;

    /**
     * onCreate reads these injected fields straight away, so they must be set before it runs.
     */
    @Inject public SharedPreferences sharedPreferences;
    @Inject public AuthManager authManager;
    @Inject public GoogleSignInClient googleSignInClient;
    @Inject public ViewModelProvider.Factory viewModelFactory;

    /** The same preferences as sharedPreferences, under the name the code-check observer reads. */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /** The session store the login result is saved to (the same one as authManager). */
    public AuthManager tokenManager;
    public LoginViewModel viewModel;
    public FormValidator validator;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Both aliases refer to the same objects as the injected fields, so a change through one
        // is seen through the other.
        preferences = sharedPreferences;
        tokenManager = authManager;
        binding = new Binding(findViewById(android.R.id.content));
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // Both fields are checked: the e-mail must be a valid address and the password non-empty,
        // each with its own error text.
        validator = new FormValidator()
                .email(binding.email, getString(R.string.invalid_email))
                .required(binding.password, getString(R.string.invalid_password));
        binding.loginButton.setOnClickListener(new DispatchingClickListener(this, 2));
        binding.signInTitle.setOnClickListener(new MultiClickListener(this, 5));
        binding.googleButton.setOnClickListener(new SecondaryClickListener(this, 0));
        binding.registerButton.setOnClickListener(new TertiaryClickListener(this, 0));
        binding.forgotButton.setOnClickListener(v -> startActivity(new Intent(this, PasswordForget.class)));
        binding.phoneButton.setOnClickListener(v -> startActivityForResult(new Intent(this, PhoneAuthActivity.class), PHONE_SIGN_IN));
        binding.accessCodeButton.setOnClickListener(v -> checkAccessCode());
        // Any value stored under the access-code key counts as accepted, whatever its content, so
        // a code is asked for only while nothing is stored there.
        boolean accepted = preferences.getString(PlayerPrefs.ACCESS_CODE_KEY, null) != null;
        binding.accessCodeLayout.setVisibility(accepted ? View.GONE : View.VISIBLE);
        binding.loginLayout.setVisibility(accepted ? View.VISIBLE : View.GONE);
    }

    /** Sends the typed code to the server; LiveDataObserver2 shows the login form on "match". */
    private void checkAccessCode() {
        String code = binding.accessCodeInput.getText().toString().trim();
        // An empty or all-blank code shows an error on the field and sends no request.
        if (code.isEmpty()) {
            binding.accessCodeInput.setError(getString(R.string.access_code));
            return;
        }
        hideKeyboard();
        // A fresh LiveData for each check, observed with this activity's lifecycle, so an answer
        // is delivered only while the screen is started, and the answer to an earlier check can't
        // reach the later observer.
        MutableLiveData<FavoriteResult> answer = new MutableLiveData<>();
        answer.observe(this, new LiveDataObserver2(this, code, 1));
        // The call runs on the io scheduler and answers on the main thread, as LiveData.setValue
        // requires. A failed call sets null, so the observer gets one value on both paths; the
        // subscription joins the view model's disposables.
        viewModel.disposables.add(viewModel.authRepository.api.checkAccessCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer::setValue, error -> answer.setValue(null)));
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With nothing focused there is no window token to close the keyboard for, so nothing is
        // done.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Google sign-in's answer (9002) or the phone number the phone screen verified ends as a login
     * does: the server's session for that account, through LoginResultCallback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Observable<LoginResponse> login;
        // The Google result is read whatever the result code; a failed or cancelled sign-in comes
        // back as the task's exception, which reaches LoginResultCallback as an error.
        if (requestCode == 9002) {
            Task<GoogleSignInAccount> google = GoogleSignIn.getSignedInAccountFromIntent(data);
            login = google.isSuccessful() ? viewModel.authRepository.api.loginWithGoogle(google.getResult().getEmail())
                    : Observable.error(google.getException());
        } else if (requestCode == PHONE_SIGN_IN && resultCode == RESULT_OK) {
            // The phone screen's result must be RESULT_OK and carry the verified number in the
            // "phone" extra.
            login = viewModel.authRepository.api.loginWithPhone(data.getStringExtra("phone"));
        } else {
            // Other requests leave the form untouched.
            return;
        }
        // The form is hidden and the loader shown before the request starts; LoginResultCallback
        // takes over from here.
        binding.loginForm.setVisibility(View.GONE);
        binding.loader.setVisibility(View.VISIBLE);
        login.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginResultCallback(this));
    }

    /** The session is saved (LoginResultCallback): on to the main screen. */
    public void onLoggedIn() {
        openMainActivity();
    }

    public void openMainActivity() {
        startActivity(new Intent(this, BaseActivity.class));
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // doesn't return here.
        finish();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /**
     * The views of activity_login. codeLayout and accessCodeLayout are the one access-code form.
     */
    public static final class Binding {
        public final View accessCodeLayout;
        public final View codeLayout;
        public final EditText accessCodeInput;
        public final View accessCodeButton;
        public final View loginLayout;
        public final View loginForm;
        public final View loader;
        public final View signInTitle;
        public final TextInputLayout email;
        public final TextInputLayout password;
        public final View loginButton;
        public final View googleButton;
        public final View registerButton;
        public final View forgotButton;
        public final View phoneButton;

        public Binding(View root) {
            accessCodeLayout = root.findViewById(R.id.access_code_layout);
            // A second name for the same view, not a second lookup.
            codeLayout = accessCodeLayout;
            accessCodeInput = root.findViewById(R.id.access_code_input);
            accessCodeButton = root.findViewById(R.id.access_code_button);
            loginLayout = root.findViewById(R.id.login_layout);
            loginForm = root.findViewById(R.id.login_form);
            loader = root.findViewById(R.id.loader);
            signInTitle = root.findViewById(R.id.sign_in_title);
            email = root.findViewById(R.id.email);
            password = root.findViewById(R.id.password);
            loginButton = root.findViewById(R.id.login_button);
            googleButton = root.findViewById(R.id.google_button);
            registerButton = root.findViewById(R.id.register_button);
            forgotButton = root.findViewById(R.id.forgot_button);
            phoneButton = root.findViewById(R.id.phone_button);
        }
    }
}
