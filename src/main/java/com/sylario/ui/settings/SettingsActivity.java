/*
 * Builds the settings screen from activity_settings through Binding, reads the stored aspect ratio
 * and wires each row. Changes to the player_aspect_ratio preference are forwarded by the change
 * listener. Ending a subscription takes several steps: loadAccount, then selectPaymentMethod
 * unconfirmed (a dialog), then its confirm button calling back confirmed, then endSubscription,
 * then subscriptionEnded, whose ObserverDispatcher kind 7 handles the result. The request
 * subscriptions and the preference listener are released in onDestroy.
 */
package com.sylario.ui.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ads.DialogClickHandler;
import app.auth.AuthManager;
import app.listeners.MultiClickListener;
import app.listeners.SubscribeClickListener;
import app.observers.ClickHandler;
import app.observers.ObserverDispatcher;
import app.subscription.PaymentMethod2;

import billing.PlanClickHandler;

import com.applovin.exoplayer2.a.j0_2;

import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.data.local.EasyPlexDatabase;
import com.sylario.ui.profile.EditProfileActivity;
import com.sylario.ui.viewmodels.SettingsViewModel;

import dagger.android.AndroidInjector;

import dao.WatchlistDao;

import ie.b_2.b_3;

import injection.InjectorHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import repository.MediaRepository;

import settings.SettingsItemHandler;

/**
 * The settings screen: player aspect ratio (a change is sent to the server too), clearing the
 * cache and "My List", editing the profile and ending the subscription.
 */
public class SettingsActivity extends AppCompatActivity implements InjectorHolder {

    /** Constants the dispatchers read when they reach this screen; they carry no behaviour. */
    public static final int FLAG = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int viewType = 0;

    @Inject public SharedPreferences preferences;
    @Inject public MediaRepository settingsRepository;
    @Inject public AuthManager authManager;
    @Inject public EasyPlexDatabase database;
    @Inject public ViewModelProvider.Factory viewModelFactory;

    public SharedPreferences.Editor editor;
    /**
     * Taken from the database in onCreate.
     */
    public WatchlistDao myListManager;
    public SettingsViewModel settingsViewModel;
    public Binding binding;
    /** The result of ending the subscription; ObserverDispatcher kind 7 restarts the app on it. */
    public final MutableLiveData<PaymentMethod2> subscriptionEnded = new MutableLiveData<>();
    /**
     * Holds the account and end-subscription requests. It is cleared in onDestroy, so answers
     * arriving after the screen closes are not delivered.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** Sends a changed player setting to the server (j0_2 with SettingsItemHandler). */
    private final SharedPreferences.OnSharedPreferenceChangeListener settingChanged = (prefs, key) -> {
        // Only this key is forwarded; changes to other keys are ignored. A removed value is sent
        // as null.
        if ("player_aspect_ratio".equals(key)) {
            new j0_2(new SettingsItemHandler(this), 0).d(new b_3(key, prefs.getString(key, null)));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Built after setContentView, so the findViewById lookups in Binding can find the views.
        binding = new Binding(findViewById(android.R.id.content));
        editor = preferences.edit();
        myListManager = database.watchlistDao();
        settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        // Shows "default" when no ratio is stored yet.
        binding.aspectRatioText.setText(String.format(getString(R.string.current_aspect_ratio),
                preferences.getString("player_aspect_ratio", "default")));
        binding.aspectRatioRow.setOnClickListener(v -> showAspectRatios());
        binding.clearCacheButton.setOnClickListener(v -> confirm(R.string.clear_cache_question, 0));
        binding.myListRow.setOnClickListener(new ClickHandler(12, this, settingsViewModel));
        binding.clearMyListButton.setOnClickListener(v -> confirm(R.string.clear_my_list_question, 1));
        binding.editProfileButton.setOnClickListener(v -> startActivity(new android.content.Intent(this, EditProfileActivity.class)));
        binding.endSubscriptionButton.setOnClickListener(v -> loadAccount());
        subscriptionEnded.observe(this, new ObserverDispatcher(this, 7));
        // The listener lives in a field because SharedPreferences keeps only a weak reference to
        // registered listeners, and a lambda passed inline could be collected.
        preferences.registerOnSharedPreferenceChangeListener(settingChanged);
        // Signed in means there is auth info that carries an access token.
        boolean signedIn = authManager.getAuthInfo() != null && authManager.getAuthInfo().getAccessToken() != null;
        binding.editProfileButton.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        // The end button appears only when the user is signed in and the subscription state is 1.
        binding.endSubscriptionButton.setVisibility(signedIn && authManager.getSubscriptionState() == 1 ? View.VISIBLE : View.GONE);
    }

    /** The ratios the player offers; the chosen row is handled by DialogClickHandler kind 2. */
    private void showAspectRatios() {
        // The list and the dialog items are in the same order, so the clicked index picks the
        // matching ratio in DialogClickHandler.
        ArrayList<String> ratios = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.aspect_ratios)));
        new AlertDialog.Builder(this)
                .setTitle(R.string.aspect_ratio)
                .setItems(ratios.toArray(new String[0]), new DialogClickHandler(2, this, ratios))
                .show();
    }

    /** Asks before clearing: action 0 clears the cache (MultiClickListener 13), 1 "My List" (ClickHandler 13). */
    private void confirm(int question, int action) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_settings);
        ((TextView) dialog.findViewById(R.id.confirm_text)).setText(question);
        // Action 0 gets MultiClickListener; any other value gets ClickHandler.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(action == 0
                ? new MultiClickListener(13, this, dialog) : new ClickHandler(13, this, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Reads the signed-in account, whose payment method the subscription was taken with. */
    private void loadAccount() {
        // The getUserDevices answer is used as the account and passed on unconfirmed, which opens
        // the confirm dialog. A failure only shows a toast.
        disposables.add(settingsRepository.getUserDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> selectPaymentMethod(this, account, false),
                        error -> Toast.makeText(this, R.string.account_unavailable, Toast.LENGTH_SHORT).show()));
    }

    /**
     * Ends the subscription the account took with its payment method. Unconfirmed, it first asks
     * (dialog_confirm_cancel_subscription, whose confirm button comes back here confirmed).
     */
    public static void selectPaymentMethod(SettingsActivity host, PaymentMethod2 account, boolean confirmed) {
        // The unconfirmed path only shows the dialog. Its confirm button gets
        // SubscribeClickListener kind 4 with a PlanClickHandler for this host.
        if (!confirmed) {
            Dialog dialog = new Dialog(host);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
            ((TextView) dialog.findViewById(R.id.payment_method_text)).setText(account.getPaymentMethod());
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new SubscribeClickListener(new PlanClickHandler(host), account, dialog, 4));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            return;
        }
        // Results come back on the main thread because setValue must be called there. The returned
        // value then reaches the kind 7 observer.
        host.disposables.add(host.settingsRepository.apiService.endSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(host.subscriptionEnded::setValue,
                        error -> Toast.makeText(host, R.string.account_unavailable, Toast.LENGTH_SHORT).show()));
    }

    /**
     * Deletes a file, or a directory with everything in it; true when it is gone.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // listFiles returns null for a plain file or on an I/O error; the loop is then skipped and
        // only the file itself is deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Stops at the first child that fails and returns false. For a directory with
                // children a and b, if a fails, b is never tried.
                if (!deleteDir(child)) {
                    return false;
                }
            }
        }
        // A directory can be deleted only once it is empty, which is why its children are removed
        // first.
        return dir.delete();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener and clears the pending requests before the screen goes away.
        preferences.unregisterOnSharedPreferenceChangeListener(settingChanged);
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /**
     * The views of activity_settings.
     */
    public static final class Binding {
        public final TextView aspectRatioText;
        public final View aspectRatioRow;
        public final View clearCacheButton;
        public final View myListRow;
        public final View clearMyListButton;
        public final View editProfileButton;
        public final View endSubscriptionButton;

        /**
         * Each field is looked up once. A layout without one of these ids leaves that field null.
         */
        public Binding(View root) {
            aspectRatioText = root.findViewById(R.id.aspect_ratio_text);
            aspectRatioRow = root.findViewById(R.id.aspect_ratio_row);
            clearCacheButton = root.findViewById(R.id.clear_cache_button);
            myListRow = root.findViewById(R.id.my_list_row);
            clearMyListButton = root.findViewById(R.id.clear_my_list_button);
            editProfileButton = root.findViewById(R.id.edit_profile_button);
            endSubscriptionButton = root.findViewById(R.id.end_subscription_button);
        }
    }
}
