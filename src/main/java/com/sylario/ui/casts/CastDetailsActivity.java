/*
 * Shows a cast member's details. The screen starts with its content hidden behind a progress bar
 * and fetches the member named by the intent's "cast" extra from the API off the main thread. The
 * result goes to the view model's castDetail LiveData, which an ObserverDispatcher watches. The
 * request is tracked in the view model's disposables, and onDestroy drops the binding.
 */
package com.sylario.ui.casts;

import inject.ActivityInjection;

import javax.inject.Inject;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.databinding.g_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import bindings.ItemCastDetailBinding;
import app.observers.ObserverDispatcher;

import com.sylario.R;
import com.sylario.ui.viewmodels.MovieDetailViewModel;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import model.cast.CastMember;

import util.DialogCloseListenerFour;
import consumers.DialogCloseListenerThree;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.AppUtils;

import io.reactivex.rxjava3.core.SingleSource;

public class CastDetailsActivity extends AppCompatActivity {

    /**
     * Null before onCreate inflates it and again after onDestroy clears it.
     */
    public ItemCastDetailBinding binding;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public MovieDetailViewModel viewModel;


    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before viewModelFactory is used; this class is
        // not an InjectorHolder, so AppInjector's callbacks skip it.
        ActivityInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = (ItemCastDetailBinding) g_2.c(R.layout.item_cast_detail,this);

        binding.contentLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The intent must carry a "cast" parcelable; if it is absent, bundle is null and getId
        // below throws.
        final CastMember bundle = getIntent().getParcelableExtra("cast");
        viewModel = new ViewModelProvider(this, this.viewModelFactory).get(MovieDetailViewModel.class);

        // Load the cast details in the background and publish them to the view model
        String castId = String.valueOf(bundle.getId());
        String apiKey = viewModel.settingsManager.getSettings().apiKey;
        SingleSource request = viewModel.repository.apiService.getCastDetails(castId, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        MutableLiveData<CastMember> castDetail = viewModel.castDetail;
        // The success consumer receives castDetail and the failure consumer the view model; both
        // are wrapped into one observer whose subscription is added to viewModel.disposables.
        DialogCloseListenerThree onSuccess = new DialogCloseListenerThree(castDetail, 2);
        DialogCloseListenerFour onFailure = new DialogCloseListenerFour(viewModel, 0);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onFailure);
        request.subscribe(observer);
        viewModel.disposables.add(observer);

        // Observing with this activity as owner stops delivery once the activity is destroyed.
        viewModel.castDetail.observe(this,new ObserverDispatcher(this,DEFAULT_FLAG));
        AppUtils.configureWindow(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
