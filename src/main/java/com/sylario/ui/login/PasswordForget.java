/*
 * Lets the user ask for a password-reset mail: the send button's SecondaryClickListener (kind 1)
 * handles the tap, with the e-mail field checked by a FormValidator and the request made through
 * UserViewModel. onResetReply takes the server's answer and either shows an error or confirms and
 * closes the screen.
 */
package com.sylario.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.actions.SecondaryClickListener;

import com.google.android.material.textfield.TextInputLayout;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.viewmodels.UserViewModel;
import com.sylario.util.FormValidator;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

import javax.inject.Inject;

/**
 * Asks the server to mail a password-reset link to the address typed in (SecondaryClickListener
 * kind 1).
 */
public class PasswordForget extends AppCompatActivity implements InjectorHolder {

    /**
     * Must be injected before onCreate, which builds the view model from it.
     */
    @Inject public ViewModelProvider.Factory viewModelFactory;

    public Binding binding;
    public FormValidator validator;
    public UserViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);
        binding = new Binding(findViewById(android.R.id.content));
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserViewModel.class);
        // Only the e-mail field is checked, with the invalid_email message.
        validator = new FormValidator().email(binding.email, getString(R.string.invalid_email));
        binding.sendButton.setOnClickListener(new SecondaryClickListener(this, 1));
    }

    /**
     * The server's reply to the reset request: null when it failed.
     */
    public void onResetReply(Object reply) {
        // The loader is hidden and the form shown on both outcomes, so after a failure the user
        // can correct the address and send again.
        binding.loader.setVisibility(View.GONE);
        binding.formContainer.setVisibility(View.VISIBLE);
        // A null reply is the only failure signal; any other object, whatever its content, counts
        // as sent.
        if (reply == null) {
            Toast.makeText(this, R.string.reset_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The long toast outlasts the screen, which closes at once after a successful request.
        Toast.makeText(this, R.string.reset_sent, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /**
     * The views of activity_password_forget.
     */
    public static final class Binding {
        public final TextInputLayout email;
        public final View loader;
        public final View formContainer;
        public final View sendButton;

        public Binding(View root) {
            email = root.findViewById(R.id.email);
            loader = root.findViewById(R.id.loader);
            formContainer = root.findViewById(R.id.form_container);
            sendButton = root.findViewById(R.id.send_button);
        }
    }
}
