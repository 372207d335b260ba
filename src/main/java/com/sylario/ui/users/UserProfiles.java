/*
 * Shows the account's profiles in a list, and wires the title, the edit mode and the add-profile
 * form to LiveData of the ProfilesViewModel. The adapter shares that view model. The profiles
 * themselves come from one repository call made in onCreate, whose result replaces the adapter's
 * items. The call is held in a CompositeDisposable, which onDestroy clears.
 */
package com.sylario.ui.users;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.SecondaryClickListener;
import app.actions.TertiaryClickListener;
import app.clicks.DispatchingClickListener;
import app.home.MultiClickListener;

import com.sylario.EasyPlexApp;
import com.sylario.R;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import profiles.ProfilesViewModel;

import repository.MediaRepository;

/**
 * The account's profiles: edit mode, adding one (at most five), and going on to the main screen.
 */
public class UserProfiles extends AppCompatActivity implements InjectorHolder {

    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public MediaRepository repository;

    public ProfilesViewModel viewModel;
    public ProfilesAdapter adapter;
    /**
     * Holds the profile load so onDestroy can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profiles);
        // viewModelFactory must already be injected by this point, or the provider cannot build
        // the view model.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfilesViewModel.class);
        // The adapter gets the same view model, so it can read edit mode when rows bind.
        adapter = new ProfilesAdapter(viewModel);
        RecyclerView list = findViewById(R.id.profiles_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        TextView title = findViewById(R.id.profiles_title);
        View addForm = findViewById(R.id.add_profile_form);
        viewModel.title.observe(this, title::setText);
        // A change of edit mode rebinds every row so each can redraw for the new mode.
        viewModel.editMode.observe(this, editing -> adapter.notifyDataSetChanged());
        // A null value counts as not adding, so the form starts hidden until the view model sets
        // true.
        viewModel.addProfile.observe(this, adding -> addForm.setVisibility(Boolean.TRUE.equals(adding) ? View.VISIBLE : View.GONE));
        // Each button gets a listener built from this activity and a number; what a tap does is
        // decided in that listener class.
        findViewById(R.id.edit_profiles_button).setOnClickListener(new SecondaryClickListener(this, 3));
        findViewById(R.id.add_profile_button).setOnClickListener(new DispatchingClickListener(this, 8));
        findViewById(R.id.cancel_add_button).setOnClickListener(new TertiaryClickListener(this, 5));
        findViewById(R.id.continue_button).setOnClickListener(new MultiClickListener(this, 8));
        // The load runs on the io scheduler and is delivered on the main thread, because the
        // callbacks touch the adapter and show toasts.
        disposables.add(repository.getUserDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    // The account's profile list replaces the items wholesale, then the whole list
                    // is redrawn.
                    adapter.items = account.getProfiles();
                    adapter.notifyDataSetChanged();
                }, error -> Toast.makeText(this, R.string.account_unavailable, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy stops a late result from updating an adapter whose
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // This requires the Application to be an EasyPlexApp, or the cast throws
        // ClassCastException.
        return ((EasyPlexApp) getApplication()).injector;
    }
}
