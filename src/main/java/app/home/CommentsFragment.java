/*
 * Builds the home screen inside a navigation drawer. onCreateView inflates fragment_home and wraps
 * its views in the Binding, AccountBinding and ProfileBinding holders. onViewCreated then fetches
 * the view models, gives each home row a horizontal list, hooks up a HomeContentLoader whose
 * LiveData feeds a set of observers, and wires each click target to a listener built from this
 * fragment and a case number. Those listener and observer objects reach the fragment's state
 * through its public fields. Order matters: onAttach reads sharedPreferences and authManager, so
 * injection must have filled them by then, and the bindings exist only after onCreateView.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.common.AdapterCallbacks;
import app.player.ui.CastersAdapter;
import app.player.ui.EpisodeListAdapter;
import app.player.ui.ItemListAdapter;
import app.player.ui.MediaListAdapter2;
import app.player.ui.MediaListAdapter3;
import app.player.ui.MediaListAdapter4;
import app.player.ui.MovieDetailsFragment;
import app.player.ui.MovieListAdapter;
import app.player.ui.PinnedMediaAdapter;
import app.player.ui.SeasonAdapter;
import app.player.ui.TopTenAdapter;


import com.applovin.exoplayer2.a.j0_2;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.navigation.NavigationView;
import com.sylario.R;
import com.sylario.di.Injectable;
import com.sylario.ui.viewmodels.AnimeViewModel;
import com.sylario.ui.viewmodels.CastersViewModel;
import com.sylario.ui.viewmodels.CommentsViewModel;
import com.sylario.ui.viewmodels.MoviesListViewModel;
import com.sylario.ui.viewmodels.PaymentViewModel;
import com.sylario.ui.viewmodels.PlansViewModel;
import com.sylario.ui.viewmodels.StreamingGenresViewModel;
import com.sylario.ui.viewmodels.SubscriptionViewModel;
import com.sylario.ui.viewmodels.UserViewModel;
import com.sylario.util.EmptyRecyclerView;

import fragments.CommentsObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import repository.AuthRepository;
import repository.LocalRepository;
import repository.MediaRepository;
import repository.PaymentRepository;
import repository.SubscriptionManager;

import settings.SettingsProvider;

import share.ShareScreen;

/**
 * The home page: the drawer, the account header, the home rows and the subscription state. Its
 * listeners and observers (ActionClickListener, FragmentObserver, PlansObserver...) read the
 * fields below.
 */
public class CommentsFragment extends Fragment implements Injectable {

    /** View type of the home rows' items. */
    public static final int viewType = 0;
    /** The state the home page was last left in (null until first shown). */
    public static String currentState;

    /** Preference keys and values of the account check. */
    public final String ACTIVE_USER_ID = "active_user_id";
    public final String ONLINE_TIME = "online";
    public final String OFFLINE = "offline";
    /**
     * Both aliases are compile-time constants, so preferenceKey always equals ACTIVE_USER_ID and
     * preferenceValue always equals OFFLINE.
     */
    public final String preferenceKey = ACTIVE_USER_ID;
    public final String preferenceValue = OFFLINE;

    @Inject public SettingsProvider settingsProvider;
    @Inject public SettingsProvider settingsManager;
    @Inject public AuthManager authManager;
    @Inject public AuthManager sessionManager;
    @Inject public AuthManager authSession;
    @Inject public MediaRepository mediaRepository;
    @Inject public MediaRepository apiRepository;
    @Inject public MediaRepository settingsRepository;
    @Inject public SharedPreferences sharedPreferences;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public AuthRepository authRepository;
    @Inject public PaymentRepository paymentApi;
    @Inject public LocalRepository storageManager;
    @Inject public SubscriptionManager subscriptionManager;
    @Inject public AuthManager playerControl;
    @Inject public AuthManager playbackHandler;
    @Inject public MediaRepository analyticsTracker;
    @Inject public MediaRepository apiClient;
    @Inject public GoogleSignInClient googleSignInClient;

    /** The signed-in user's id as stored at login ("0" when signed out). */
    public String userId;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Assigned the very same Editor as preferencesEditor in onAttach, so edits through either name
     * build one pending change set, which is stored only when apply or commit is called.
     */
    public SharedPreferences.Editor prefsEditor;
    public boolean seasonsLoaded;

    /**
     * Null until onCreateView has run; the listeners and observers wired in onViewCreated rely on
     * it already being set.
     */
    public Binding binding;
    public AccountBinding accountBinding;
    public ProfileBinding profileBinding;

    public AnimeViewModel animeViewModel;
    public StreamingGenresViewModel streamingGenresViewModel;
    public MoviesListViewModel moviesViewModel;
    /**
     * Set in onViewCreated to the same instance as moviesViewModel, so the two names always point
     * to one view model.
     */
    public MoviesListViewModel viewModel;
    public CastersViewModel castersViewModel;
    public PlansViewModel plansViewModel;
    public PaymentViewModel paymentViewModel;
    public SubscriptionViewModel subscriptionViewModel;
    public CommentsViewModel commentsViewModel;
    public UserViewModel userViewModel;
    /** The home rows from the server. */
    public HomeContentLoader loader;

    /**
     * The adapters are created with the fragment, not with its view, so each fragment instance
     * keeps the same adapters when its view is destroyed and recreated.
     */
    public final CastersAdapter castersAdapter = new CastersAdapter();
    public final CastersAdapter casterAdapter = new CastersAdapter();
    public final EpisodeListAdapter episodeAdapter = new EpisodeListAdapter();
    public final MediaListAdapter2 mediaListAdapter2 = new MediaListAdapter2();
    /**
     * Not final because its constructor needs settingsProvider, which only exists after injection;
     * onViewCreated builds a new one each time the view is created.
     */
    public MediaListAdapter3 mediaListAdapter3;
    public final MediaListAdapter4 mediaListAdapter4 = new MediaListAdapter4();
    public final SeasonAdapter seasonAdapter = new SeasonAdapter();
    public final PinnedMediaAdapter pinnedMediaAdapter = new PinnedMediaAdapter();
    public final TopTenAdapter topTenAdapter = new TopTenAdapter();
    public final ItemListAdapter itemListAdapter = new ItemListAdapter();
    public final ShareScreen shareAdapter = new ShareScreen();
    public final MovieListAdapter movieListAdapter = new MovieListAdapter();
    /**
     * Serves as an adapter: setUpRow accepts it as a RecyclerView.Adapter for the episodes row.
     */
    public final MovieDetailsFragment movieDetailsFragment = new MovieDetailsFragment();
    public final CommentsObserver adapter = new CommentsObserver();
    /**
     * Two grid adapters that differ only in the boolean passed to their constructor.
     */
    public final MediaGridAdapter gridAdapter = new MediaGridAdapter(true);
    public final MediaGridAdapter listAdapter = new MediaGridAdapter(false);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // edit() returns an Editor that batches changes until apply or commit; this runs on every
        // attach, replacing the previous editor.
        preferencesEditor = sharedPreferences.edit();
        prefsEditor = preferencesEditor;
        // Turns the session's user id into text, so an id of 42 becomes "42"; the id is read once
        // per attach and not refreshed afterwards.
        userId = String.valueOf(authManager.currentSession().getUserId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        binding = new Binding(root);
        // The account and profile holders search only inside these two sub-layouts, so their child
        // ids need to be unique only within them.
        accountBinding = new AccountBinding(root.findViewById(R.id.account_layout));
        profileBinding = new ProfileBinding(root.findViewById(R.id.profile_layout));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view models outlive configuration changes, and
        // onViewCreated gets the same instances each time it runs for this fragment.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        animeViewModel = provider.get(AnimeViewModel.class);
        streamingGenresViewModel = provider.get(StreamingGenresViewModel.class);
        moviesViewModel = provider.get(MoviesListViewModel.class);
        viewModel = moviesViewModel;
        castersViewModel = provider.get(CastersViewModel.class);
        plansViewModel = provider.get(PlansViewModel.class);
        paymentViewModel = provider.get(PaymentViewModel.class);
        subscriptionViewModel = provider.get(SubscriptionViewModel.class);
        commentsViewModel = provider.get(CommentsViewModel.class);
        userViewModel = provider.get(UserViewModel.class);
        // Built here rather than as a field initializer because settingsProvider is null until
        // injection has run.
        mediaListAdapter3 = new MediaListAdapter3(settingsProvider, new AdapterCallbacks());

        // Each call gives one row its own horizontal layout manager and adapter.
        setUpRow(binding.castersList, castersAdapter);
        setUpRow(binding.mediaList2Recycler, mediaListAdapter2);
        setUpRow(binding.mediaList3Recycler, mediaListAdapter3);
        setUpRow(binding.mediaList4Recycler, mediaListAdapter4);
        setUpRow(binding.topTenRecycler, topTenAdapter);
        setUpRow(binding.itemListRecycler, itemListAdapter);
        setUpRow(binding.movieListRecycler, movieListAdapter);
        setUpRow(binding.episodesRecycler, movieDetailsFragment);
        setUpRow(binding.seasonsList, seasonAdapter);
        setUpRow(binding.pinnedRecycler, pinnedMediaAdapter);
        setUpRow(binding.recentRecycler, episodeAdapter);

        // A fresh loader is made for each view, and its observers are tied to that view's
        // lifecycle.
        loader = new HomeContentLoader(mediaRepository);
        // Registering with getViewLifecycleOwner removes these observers when the view is
        // destroyed, so a recreated view does not collect duplicates. Each observer gets this
        // fragment and the case number it is given.
        loader.liveData.observe(getViewLifecycleOwner(), new FragmentDataObserver2(this, 0));
        loader.liveData.observe(getViewLifecycleOwner(), new FragmentDataObserver2(this, 1));
        loader.liveData.observe(getViewLifecycleOwner(), new ListDataObserver(this, 0));
        loader.liveData.observe(getViewLifecycleOwner(), new ListDataObserver(this, 1));
        loader.liveData.observe(getViewLifecycleOwner(), new ActionObserver(this, 1));
        loader.liveData.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
        loader.liveData.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
        loader.liveData.observe(getViewLifecycleOwner(), new PlansObserver(this, 1));
        loader.liveData.observe(getViewLifecycleOwner(), new PlansObserver(this, 3));
        loader.liveData.observe(getViewLifecycleOwner(), new FragmentDataObserver(this, 1));
        loader.liveData.observe(getViewLifecycleOwner(), new UserDataObserver(this, 0));
        // Called only after every observer has been registered on loader.liveData.
        loader.reset();
        // The rows of what this device watched, below the account header.
        if (getChildFragmentManager().findFragmentById(R.id.home2_container) == null) {
            // After a configuration change, the child fragment manager restores HomeFragment2 on
            // its own; the null check stops a second copy from replacing it.
            getChildFragmentManager().beginTransaction().replace(R.id.home2_container, new HomeFragment2()).commit();
        }

        // The listener runs on every scroll change of the nested scroll view, with this fragment
        // as its target.
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this, 0));
        // Both login areas share the same listener case, so tapping either one has the same
        // effect.
        accountBinding.loginLayout.setOnClickListener(new ActionClickListener(this, 0));
        profileBinding.loginLayout.setOnClickListener(new ActionClickListener(this, 0));
        binding.toolbar.toolbarProfileLayout.setOnClickListener(new SecondaryClickListener(this, 0));
        accountBinding.subscribeButton.setOnClickListener(new SettingsClickListener(this, 3));
        profileBinding.subscribeLayout.setOnClickListener(new ActionClickListener2(this, 0));
        // The account header: the signed-in account, or the signed-out state when the server
        // refuses (no session).
        authRepository.api.getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriptionStatusSubscriber(this));
        // The same listener class serves the subscribe layout, the streaming row and sign-out,
        // told apart by the case numbers 0, 1 and 2.
        view.findViewById(R.id.sign_out_button).setOnClickListener(new ActionClickListener2(this, 2));
        view.findViewById(R.id.see_all_new).setOnClickListener(new MenuClickListener(this, 2));
        view.findViewById(R.id.see_all_series).setOnClickListener(new MenuClickListener(this, 1));
        view.findViewById(R.id.see_all_casters).setOnClickListener(new SettingsClickListener(this, 1));
        view.findViewById(R.id.see_all_animes).setOnClickListener(new SecondaryClickListener(this, 1));
        view.findViewById(R.id.see_all_streaming).setOnClickListener(new ActionClickListener2(this, 1));
        HomeDrawerToggle drawerToggle = new HomeDrawerToggle(requireActivity(), binding.drawerLayout, binding.homeToolbar);
        // The toggle is accepted as a drawer listener; syncState runs once, after it has been
        // attached to the drawer.
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // The drawer's items (About, Suggestions, Privacy policy, Settings); j0_2's menu branch
        // reads no kind, only this fragment.
        NavigationView navigationView = view.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new j0_2(this, 0));
        // Above the menu: the custom link (or the built-in one) and exit.
        View drawerFooter = navigationView.getHeaderView(0);
        // getHeaderView(0) needs nav_view to have at least one header view; without one, these
        // findViewById calls would have nothing to search.
        drawerFooter.findViewById(R.id.nav_custom_link).setOnClickListener(new MenuClickListener(this, 3));
        drawerFooter.findViewById(R.id.nav_exit).setOnClickListener(new MenuClickListener(this, 0));
    }

    /**
     * Each call creates its own LinearLayoutManager, because a layout manager can be attached to
     * only one RecyclerView at a time.
     */
    private void setUpRow(RecyclerView recyclerView, RecyclerView.Adapter<?> rowAdapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(rowAdapter);
    }

    /**
     * The toolbar of the home page.
     */
    public static final class ToolbarBinding {
        public final View toolbarRoot;
        public final ImageView toolbarAvatar;
        public final View toolbarProfileLayout;

        /**
         * Ids are looked up inside the toolbar_root view passed in, not the whole page.
         */
        public ToolbarBinding(View root) {
            toolbarRoot = root;
            toolbarAvatar = root.findViewById(R.id.toolbar_avatar);
            toolbarProfileLayout = root.findViewById(R.id.toolbar_profile_layout);
        }
    }

    /**
     * The views of fragment_home that the home page's listeners and observers fill.
     */
    public static final class Binding {
        public final View root;
        public final DrawerLayout drawerLayout;
        public final NestedScrollView nestedScrollView;
        public final Toolbar homeToolbar;
        public final TextView pinnedTitle;
        public final RecyclerView pinnedRecycler;
        /** The recently added row; its title and icon are emptyTitle and emptyIcon. */
        public final RecyclerView recentRecycler;
        public final ToolbarBinding toolbar;
        public final TextView castersLabel;
        public final RecyclerView castersList;
        public final TextView emptyTitle;
        public final ImageView emptyIcon;
        public final TextView mediaList2Title;
        public final RecyclerView mediaList2Recycler;
        public final TextView mediaList3Title;
        public final RecyclerView mediaList3Recycler;
        public final TextView mediaList4Title;
        public final RecyclerView mediaList4Recycler;
        public final TextView topTenTitle;
        public final RecyclerView topTenRecycler;
        public final TextView itemListTitle;
        public final RecyclerView itemListRecycler;
        public final TextView movieListTitle;
        public final RecyclerView movieListRecycler;
        public final TextView episodesTitle;
        public final RecyclerView episodesRecycler;
        public final RecyclerView seasonsList;
        public final ProgressBar seasonsProgress;
        public final EmptyRecyclerView mediaGrid;
        public final View emptyView;

        /**
         * Each lookup searches root's subtree; an id missing from fragment_home leaves its field
         * null, and the first use of that field in onViewCreated then throws.
         */
        public Binding(View root) {
            this.root = root;
            drawerLayout = root.findViewById(R.id.drawer_layout);
            nestedScrollView = root.findViewById(R.id.nested_scroll_view);
            homeToolbar = root.findViewById(R.id.home_toolbar);
            pinnedTitle = root.findViewById(R.id.pinned_title);
            pinnedRecycler = root.findViewById(R.id.pinned_recycler);
            recentRecycler = root.findViewById(R.id.recent_recycler);
            // The toolbar holder is built from the toolbar_root sub-view, so its lookups stay
            // within the toolbar.
            toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar_root));
            castersLabel = root.findViewById(R.id.casters_label);
            castersList = root.findViewById(R.id.casters_list);
            emptyTitle = root.findViewById(R.id.empty_title);
            emptyIcon = root.findViewById(R.id.empty_icon);
            mediaList2Title = root.findViewById(R.id.media_list2_title);
            mediaList2Recycler = root.findViewById(R.id.media_list2_recycler);
            mediaList3Title = root.findViewById(R.id.media_list3_title);
            mediaList3Recycler = root.findViewById(R.id.media_list3_recycler);
            mediaList4Title = root.findViewById(R.id.media_list4_title);
            mediaList4Recycler = root.findViewById(R.id.media_list4_recycler);
            topTenTitle = root.findViewById(R.id.top_ten_title);
            topTenRecycler = root.findViewById(R.id.top_ten_recycler);
            itemListTitle = root.findViewById(R.id.item_list_title);
            itemListRecycler = root.findViewById(R.id.item_list_recycler);
            movieListTitle = root.findViewById(R.id.movie_list_title);
            movieListRecycler = root.findViewById(R.id.movie_list_recycler);
            episodesTitle = root.findViewById(R.id.episodes_title);
            episodesRecycler = root.findViewById(R.id.episodes_recycler);
            seasonsList = root.findViewById(R.id.seasons_list);
            seasonsProgress = root.findViewById(R.id.seasons_progress);
            mediaGrid = root.findViewById(R.id.media_grid);
            emptyView = root.findViewById(R.id.empty_view);
        }
    }

    /**
     * The account area: log in, or subscribe once signed in.
     */
    public static final class AccountBinding {
        public final View loginLayout;
        public final View subscribeButton;

        /**
         * Looks up ids inside account_layout only, so account_login_layout is a different view
         * from the profile header's login area.
         */
        public AccountBinding(View root) {
            loginLayout = root.findViewById(R.id.account_login_layout);
            subscribeButton = root.findViewById(R.id.subscribe_button);
        }
    }

    /**
     * The profile header: avatar, name, e-mail, verified state and the subscribe/premium areas.
     */
    public static final class ProfileBinding {
        public final View subscribeLayout;
        public final View premiumLayout;
        public final View loginLayout;
        public final TextView userNameText;
        public final TextView emailText;
        public final View userInfoLayout;
        public final ImageView avatarImage;
        public final TextView verificationStatusText;
        public final View profileOptionsButton;

        /**
         * Looks up ids inside profile_layout only; as with the other holders, any missing id
         * leaves its field null.
         */
        public ProfileBinding(View root) {
            subscribeLayout = root.findViewById(R.id.subscribe_layout);
            premiumLayout = root.findViewById(R.id.premium_layout);
            loginLayout = root.findViewById(R.id.profile_login_layout);
            userNameText = root.findViewById(R.id.user_name_text);
            emailText = root.findViewById(R.id.email_text);
            userInfoLayout = root.findViewById(R.id.user_info_layout);
            avatarImage = root.findViewById(R.id.avatar_image);
            verificationStatusText = root.findViewById(R.id.verification_status_text);
            profileOptionsButton = root.findViewById(R.id.profile_options_button);
        }
    }
}
