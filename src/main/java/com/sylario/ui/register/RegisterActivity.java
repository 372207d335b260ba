/*
 * Registers a new account. A tap on the register button validates the form, then hides it and
 * shows the loader. It then calls the register API through the view model's repository, running
 * the request on the IO scheduler and handling the result on the main thread. On success the
 * returned session is stored through AuthManager, RegistrationSucess opens and this screen
 * finishes. On error the form comes back with a toast.
 */
package com.sylario.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthManager;

import com.google.android.material.textfield.TextInputLayout;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.viewmodels.LoginViewModel;
import com.sylario.util.FormValidator;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Creates an account on the server with name, e-mail and password; the session it hands out is
 * kept and RegistrationSucess follows.
 */
public class RegisterActivity extends AppCompatActivity implements InjectorHolder {

    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public AuthManager tokenManager;

    public LoginViewModel viewModel;
    public FormValidator validator;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        binding = new Binding(findViewById(android.R.id.content));
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        validator = new FormValidator()
                .required(binding.name, getString(R.string.invalid_name))
                .email(binding.email, getString(R.string.invalid_email))
                .minLength(binding.password, 6, false, getString(R.string.invalid_password));
        binding.registerButton.setOnClickListener(v -> register());
    }

    private void register() {
        // Earlier validator state is cleared first, so each tap is judged afresh.
        validator.clear();
        if (!validator.validate()) {
            return;
        }
        // Hiding the form also hides the register button, so a second request can't be started
        // while one runs.
        binding.form.setVisibility(View.GONE);
        binding.loader.setVisibility(View.VISIBLE);
        // The subscription is kept in the view model's disposable container, and the name, e-mail
        // and password are sent trimmed.
        viewModel.disposables.add(viewModel.authRepository.api.register(text(binding.name), text(binding.email), text(binding.password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> {
                    // The session is stored before the next screen opens. finish() takes this
                    // screen off the back stack, so Back does not return to the form.
                    tokenManager.saveToken(session);
                    startActivity(new Intent(this, RegistrationSucess.class));
                    finish();
                }, error -> {
                    // On failure the loader is hidden and the form is shown again with the values
                    // the user typed.
                    binding.loader.setVisibility(View.GONE);
                    binding.form.setVisibility(View.VISIBLE);
                    Toast.makeText(this, R.string.register_failed, Toast.LENGTH_SHORT).show();
                }));
    }

    private static String text(TextInputLayout field) {
        // A field with no EditText yields an empty string. Otherwise the text is trimmed, so "
        // Ann " becomes "Ann".
        return field.getEditText() == null ? "" : field.getEditText().getText().toString().trim();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /**
     * The views of activity_register.
     */
    public static final class Binding {
        public final View form;
        public final View loader;
        public final TextInputLayout name;
        public final TextInputLayout email;
        public final TextInputLayout password;
        public final View registerButton;

        public Binding(View root) {
            form = root.findViewById(R.id.form);
            loader = root.findViewById(R.id.loader);
            name = root.findViewById(R.id.name);
            email = root.findViewById(R.id.email);
            password = root.findViewById(R.id.password);
            registerButton = root.findViewById(R.id.register_button);
        }
    }
}
