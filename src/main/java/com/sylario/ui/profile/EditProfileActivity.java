/*
 * Lets the signed-in user edit their profile. onCreate builds the view model through the injected
 * factory and sets the validation rules. It fills name and e-mail from AuthManager's stored auth
 * info and hands the save button and avatar clicks to listener objects. The picked image comes
 * back through onActivityResult, which reads its bytes, previews it and uploads it as a multipart
 * part through the view model's repository API, then reports the outcome in a toast.
 */
package com.sylario.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.actions.TertiaryClickListener;
import app.auth.AuthManager;
import app.auth.UserAuth;
import app.clicks.DispatchingClickListener;

import com.google.android.material.textfield.TextInputLayout;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.viewmodels.UserViewModel;
import com.sylario.util.FormValidator;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the signed-in user's name, e-mail and (optionally) password (TertiaryClickListener kind 4),
 * and the avatar picked from the gallery (DispatchingClickListener kind 5).
 */
public class EditProfileActivity extends AppCompatActivity implements InjectorHolder {

    /** The request code the image picker answers under. */
    public static final int PICK_AVATAR = yd.b_2.REQUEST_CODE;

    /**
     * Both fields must be set before onCreate runs: the factory builds the view model and
     * authManager supplies the prefilled values.
     */
    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public AuthManager authManager;

    public UserViewModel viewModel;
    public FormValidator validator;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        binding = new Binding(findViewById(android.R.id.content));
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserViewModel.class);
        // Name is required, the e-mail must be well formed, and the password needs at least six
        // characters. The third minLength argument is true here and false on the register form.
        validator = new FormValidator()
                .required(binding.name, getString(R.string.invalid_name))
                .email(binding.email, getString(R.string.invalid_email))
                .minLength(binding.password, 6, true, getString(R.string.invalid_password));
        UserAuth user = authManager.getAuthInfo();
        // With no stored auth info, the name and e-mail fields start empty.
        if (user != null) {
            binding.name.getEditText().setText(user.getName());
            binding.email.getEditText().setText(user.getEmail());
        }
        binding.saveButton.setOnClickListener(new TertiaryClickListener(this, 4));
        binding.avatar.setOnClickListener(new DispatchingClickListener(this, 5));
    }

    /** The picked avatar is shown and sent to the server. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, cancelled picks and results carrying no Uri are
        // ignored.
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        byte[] bytes;
        // The resolver may return no stream, and the loop condition then leaves the bytes empty. A
        // 20000-byte image is read in chunks of 8192, 8192 and 3616 bytes, and the
        // try-with-resources closes the stream even when a read fails.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            // A read failure stops the flow before the preview or the upload, so nothing is sent.
            Toast.makeText(this, R.string.avatar_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The preview is set before the server answers and stays even if the upload fails.
        binding.avatar.setImageURI(uri);
        String type = getContentResolver().getType(uri);
        // When the resolver reports no MIME type, the upload is labelled image/jpeg.
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "image/jpeg" : type), bytes);
        // The image goes out as form field "avatar" with file name "avatar". Retrofit's enqueue
        // delivers the callback on the main thread on Android, so the toasts can be shown
        // directly.
        viewModel.repository.apiService.updateAvatar(MultipartBody.Part.createFormData("avatar", "avatar", body))
                .enqueue(new Callback<UserAuth>() {
                    @Override
                    public void onResponse(Call<UserAuth> call, Response<UserAuth> response) {
                        // An HTTP error status counts as a failure, just like a network error in
                        // onFailure.
                        Toast.makeText(EditProfileActivity.this, response.isSuccessful()
                                ? R.string.avatar_updated : R.string.avatar_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<UserAuth> call, Throwable t) {
                        Toast.makeText(EditProfileActivity.this, R.string.avatar_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Dependencies are supplied by the injector held by the application object.
        return ((EasyPlexApp) getApplication()).injector;
    }

    /**
     * The views of activity_edit_profile. The save button is the part of the form hidden while a
     * save runs (form), and loader is the progress bar shown meanwhile.
     */
    public static final class Binding {
        public final ViewGroup container;
        public final TextInputLayout name;
        public final TextInputLayout email;
        public final TextInputLayout password;
        public final ImageView avatar;
        public final View saveButton;
        public final View form;
        public final View progressBar;
        public final View loader;

        public Binding(View root) {
            container = root.findViewById(R.id.container);
            name = root.findViewById(R.id.name);
            email = root.findViewById(R.id.email);
            password = root.findViewById(R.id.password);
            avatar = root.findViewById(R.id.avatar);
            saveButton = root.findViewById(R.id.save_button);
            // form and saveButton are the same view, and loader and progressBar are both
            // R.id.loader, so either name of a pair reaches one widget.
            form = saveButton;
            progressBar = root.findViewById(R.id.loader);
            loader = progressBar;
        }
    }
}
