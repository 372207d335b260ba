/*
 * Screen that lists the user's devices and gates back navigation on a limit of five devices.
 * onCreate injects dependencies, reads an optional limit reason from the launching intent and
 * attaches the injected adapter to the recycler. It then calls loadDevices, which fetches devices
 * on an IO thread and hands the list, context and repository to the adapter on the main thread.
 * Each load also sets the view model's withinDeviceLimit flag, which decides where back navigation
 * goes when a reason was given. DeviceDeleteObserver calls loadDevices again after a deletion. All
 * load subscriptions are collected so onDestroy can dispose them.
 */
package com.sylario.ui.devices;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import inject.ActivityInjection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.g_2;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.DevicesManagementBinding;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.clicks.DispatchingClickListener;

import com.applovin.exoplayer2.a.p_2;
import com.sylario.R;
import com.sylario.di.Injectable;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.splash.SplashActivity;

import repository.MediaRepository;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import app.subscription.PaymentMethod2;

import settings.SettingsProvider;

import app.util.AppUtils;
import util.DialogCloseListenerFour;
import utils.DividerDecoration;

import viewmodel.DevicesViewModel;

public class UserDevicesManagement extends AppCompatActivity implements Injectable {


    @Inject
    public SettingsProvider sessionManager;

    @Inject
    public MediaRepository repository;
    public DevicesManagementBinding binding;


    @Inject
    public DevicesAdapter devicesAdapter;
    /**
     * Used both as the divider spacing in dp, which gives zero pixels, and as the index passed to
     * the action button's click listener.
     */
    public static final int DEFAULT_INDEX = 0;
    @Inject
    public DevicesViewModel viewModel;

    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Holds the raw "isDeviceLimitReached" extra, or null when the screen was opened without one.
     */
    public String limitReachedReason;



    /**
     * Every call starts a new request. Its subscription joins the shared CompositeDisposable, so
     * repeated reloads after deletions are all disposed together.
     */
    public void loadDevices() {

        repository.getUserDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {


                    @Override
                    public void onNext(Object o) {
                        PaymentMethod2 profilesResponse = (PaymentMethod2) o;

                        if (sessionManager.getSettings().getCheckEnabled()==1){
                            DialogCloseListenerFour.getValue(UserDevicesManagement.this);
                            // When the value is the string "null", the method returns before
                            // touching the adapter, so the rows and the limit flag keep their
                            // previous state.
                            if (DialogCloseListenerFour.getValue(UserDevicesManagement.this).equals("null")){
                                return;
                            } else {
                                ie.b_2.c_2 checkUserPlanRequest = new ie.b_2.c_2(getApplicationContext());
                                checkUserPlanRequest.a(new com.applovin.exoplayer2.a.d_2(UserDevicesManagement.this, 3));
                            }

                        }
                        // More than five devices means the limit is exceeded
                        viewModel.withinDeviceLimit.set(!(profilesResponse.getDevices().size()>5));
                        // Context and repository are assigned before notifyDataSetChanged, so rows
                        // bound by that refresh can already use them.
                        devicesAdapter.items = profilesResponse.getDevices();
                        devicesAdapter.context = UserDevicesManagement.this;
                        devicesAdapter.repository = repository;
                        devicesAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onSubscribe(@NotNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Collecting the disposable lets onDestroy cancel a load still in flight,
                        // so no callback touches the destroyed activity.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Failed loads only show a toast; the adapter keeps whatever list it had.
                        Toast.makeText(UserDevicesManagement.this, "Error !", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Without a limit reason this behaves as a normal back press.
        if (limitReachedReason==null){
            super.onBackPressed();
        } else {
            // Before the first load finishes the flag is unset, and Boolean.TRUE.equals returns
            // false, so the limit counts as not yet satisfied.
            if (Boolean.TRUE.equals(viewModel.withinDeviceLimit.get())) {
                startActivity(new Intent(this, BaseActivity.class));
                finish();
            } else {
                // Only the exact reason "isDeviceLimitReached" leads to the splash screen. Any
                // other non-null reason keeps the user here until enough devices are deleted.
                if (limitReachedReason.equals("isDeviceLimitReached")){
                    startActivity(new Intent(this, SplashActivity.class));
                    finish();
                } else {
                    Toast.makeText(this, getString(R.string.delete_more_devices_to_coutinue), Toast.LENGTH_SHORT).show();

                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are ready for everything
        // that follows.
        ActivityInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = (DevicesManagementBinding) g_2.c(R.layout.activity_devices_management,this);
        // The shown maximum of 5 must match the check in loadDevices.
        binding.maxDevicesText.setText(getString(R.string.maximum_devices_allowed_is) + "5");
        binding.setViewModel(viewModel);

        Intent intent = getIntent();
        limitReachedReason = intent.getStringExtra("isDeviceLimitReached");
        String isDeviceLimitReached = limitReachedReason;
        // True only when the extra is present and equals "isDeviceLimitReached" exactly; any other
        // value leaves the flag false.
        viewModel.deviceLimitReached.set(isDeviceLimitReached != null && intent.getStringExtra("isDeviceLimitReached").equals("isDeviceLimitReached"));
        AppUtils.setupToolbar(this, binding.toolbarLayout.toolbar);
        binding.devicesRecycler.setHasFixedSize(true);
        binding.devicesRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        binding.devicesRecycler.addItemDecoration(new DividerDecoration(3, AppUtils.dpToPx(this, DEFAULT_INDEX)));
        binding.devicesRecycler.setAdapter(devicesAdapter);
        binding.devicesRecycler.setEmptyView(binding.emptyView);
        // The results are delivered through the main-thread scheduler, so onNext cannot run before
        // onCreate returns. The listener assigned below is therefore in place before any rows
        // appear.
        loadDevices();
        binding.actionButton.setOnClickListener(new DispatchingClickListener(this,DEFAULT_INDEX));
        devicesAdapter.listener = new p_2(this,5);
    }
}
