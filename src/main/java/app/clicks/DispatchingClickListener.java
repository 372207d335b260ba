/*
 * Routes a click by the kind fixed at construction, casting target to the class that kind expects.
 * Its app cases open a screen or go back. They launch the system document picker matching the file
 * manager dialog's mode and start an email and password login whose result reaches
 * LoginResultCallback. They also offer a chooser of external players, start an episode timer, and
 * raise the add-profile flag while the adapter holds at most four items. TertiaryClickListener
 * kind 5 clears that same flag. Higher kinds hand the click to static SDK methods.
 */
package app.clicks;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.devices.UserDevicesManagement;
import com.sylario.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.payment.Payment;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.profile.EditProfileActivity;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.sylario.ui.splash.SplashActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.users.UserProfiles;
import com.google.android.material.snackbar.Snackbar;
import com.paypal.android.platform.authsdk.otplogin.ui.login.OtpLoginFragment;
import com.paypal.android.platform.authsdk.splitlogin.ui.SplitLoginFragment;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCryptoCurrencyConversionView;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

import app.actions.LoginResultCallback;

import filemanager.FileManagerConfig;

import players.LaunchPlayerListener;

import java.util.ArrayList;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so the class target must have, since each branch casts
     * target unchecked.
     */
    public final int kind;
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                UserDevicesManagement activity = (UserDevicesManagement) target;
                // Opens BaseActivity on top, leaving the devices screen on the back stack since it
                // isn't finished.
                activity.startActivity(new Intent(activity, BaseActivity.class));
                break;
            }
            case 1: {
                FileManagerDialog dialog = (FileManagerDialog) target;
                FileManagerConfig config = dialog.viewModel.config;
                String mimeType = config.mimeType;
                int showMode = config.showMode;
                Intent intent;
                int requestCode;
                // Mode 0 opens a file, mode 1 picks a folder, mode 2 creates a file
                if (showMode == 0) {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    // Without a configured MIME type any openable document can be picked.
                    intent.setType(mimeType == null ? "*/*" : mimeType);
                    requestCode = 2;
                } else if (showMode == 1) {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    requestCode = 3;
                } else {
                    // Mode 2 launches only once checkFileNameField accepts the name. Any other
                    // mode, or a rejected name, leaves without starting anything.
                    if (showMode != 2 || !dialog.checkFileNameField()) {
                        break;
                    }
                    intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType(mimeType == null ? "application/octet-stream" : mimeType);
                    // The typed file name becomes the suggested title in the system create dialog.
                    // Example: mode 2, no MIME type and the name notes.txt give CREATE_DOCUMENT of
                    // type application/octet-stream, titled notes.txt, under request code 1.
                    intent.putExtra("android.intent.extra.TITLE", dialog.binding.fileName.getText().toString());
                    requestCode = 1;
                }
                // setFlags replaces any earlier flags with read, write and persistable grants, so
                // the chosen URI can be used and its permission kept.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                try {
                    dialog.startActivityForResult(intent, requestCode);
                } catch (ActivityNotFoundException e) {
                    Snackbar.make(dialog.binding.coordinatorLayout, R.string.system_file_manager_not_found, Snackbar.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                String email = activity.binding.email.getEditText().getText().toString();
                String password = activity.binding.password.getEditText().getText().toString();
                activity.binding.email.setError(null);
                activity.binding.password.setError(null);
                // Errors and validator state are reset first, so the check reflects only the
                // current input.
                activity.validator.clear();
                if (activity.validator.validate()) {
                    activity.hideKeyboard();
                    activity.binding.loginForm.setVisibility(View.GONE);
                    activity.binding.loader.setVisibility(View.VISIBLE);
                    // The login runs on the computation scheduler and its result is observed on
                    // the main thread, where LoginResultCallback changes views. The form stays
                    // hidden unless that callback's error path restores it.
                    activity.viewModel.authRepository.login(email, password)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new LoginResultCallback(activity));
                }
                break;
            }
            case 3: {
                Payment payment = (Payment) target;
                payment.startActivity(new Intent(payment, SplashActivity.class));
                // Finishing drops the payment screen so Back from the splash screen doesn't return
                // to it.
                payment.finish();
                break;
            }
            case 4: {
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) target;
                ArrayList<String> players = new ArrayList<>();
                players.add("VLC");
                players.add("MX PLAYER");
                players.add("Web Video Caster");
                // names copies players in order, so row i of the dialog matches players.get(i)
                // held by the listener.
                String[] names = new String[players.size()];
                for (int i = 0; i < players.size(); i++) {
                    names[i] = String.valueOf(players.get(i));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                builder.setTitle(activity.getString(R.string.choose_your_launch_player));
                builder.setCancelable(true);
                builder.setItems(names, new LaunchPlayerListener(activity, players));
                builder.show();
                // The menu dialog is hidden once the chooser is shown, leaving only the chooser on
                // screen.
                activity.menuDialog.hide();
                break;
            }
            case 5: {
                EditProfileActivity activity = (EditProfileActivity) target;
                // Image picker limited to the gallery, cropped and scaled down
                yd.b_2 picker = new yd.b_2(activity);
                picker.e = true;
                picker.a = zd.a_2.GALLERY;
                picker.b = new String[]{"image/png", "image/jpg", "image/jpeg"};
                picker.f = 1080;
                picker.g = 1920;
                picker.c = 1.0F;
                picker.d = 1.0F;
                picker.e = true;
                picker.a();
                break;
            }
            case 6: {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) target;
                // The value start() returns is kept in activity.timer.
                activity.timer = new EpisodeDetailsActivity.EpisodeTimer(activity).start();
                break;
            }
            case 7: {
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                activity.onBackPressed();
                // Called right after onBackPressed so the split animation replaces the default
                // exit transition.
                activity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                break;
            }
            case 8: {
                UserProfiles profiles = (UserProfiles) target;
                // A count above 4 blocks adding. With 4 profiles, 4 > 4 is false and addProfile
                // becomes TRUE; with 5, the toast shows instead.
                if (profiles.adapter.getItemCount() > 4) {
                    Toast.makeText(profiles, "You cannot Create More than 5 profiles ", Toast.LENGTH_SHORT).show();
                } else {
                    profiles.viewModel.addProfile.setValue(Boolean.TRUE);
                }
                break;
            }
            case 9:
                // These kinds forward the click and its view to static methods of the SDK classes.
                OtpLoginFragment.q((OtpLoginFragment) target, view);
                break;
            case 10:
                SplitLoginFragment.o((SplitLoginFragment) target, view);
                break;
            case 11:
                PayPalCryptoCurrencyConversionView.a((PayPalCryptoCurrencyConversionView) target, view);
                break;
            default:
                // Any kind outside 0 to 11 reaches here and needs an InformationZoneView target.
                InformationZoneView.b((InformationZoneView) target, view);
                break;
        }
    }
}
