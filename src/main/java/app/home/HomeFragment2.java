/*
 * Builds the second home page. onCreateView inflates fragment_home2 and wraps it in a Binding.
 * onViewCreated then gets the view models from the injected factory, wires the three horizontal
 * rows to their adapters and hooks several observers onto one HomeContentLoader before starting
 * its fetch. The loader's answer goes to SubscriptionToastObserver and to two HomeListObserver
 * modes, while the continue-watching row comes from MoviesListViewModel. The observers and click
 * listeners are built with this fragment and reach its public fields, and the ad slot loads last.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.LatestEpisodesAdapter;

import app.auth.AuthManager;
import app.listeners.MovieLoaderCallback;
import app.player.ui.AppnextHolder;
import app.player.ui.EpisodesAdapter;
import app.player.ui.MediaListAdapter;
import app.player.ui.MovieListAdapter2;
import app.stream.DownloadScreen;

import com.applovin.exoplayer2.a.p0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.sylario.R;
import com.sylario.di.Injectable;
import com.sylario.ui.viewmodels.MoviesListViewModel;
import com.sylario.ui.viewmodels.StreamingGenresViewModel;
import com.sylario.ui.viewmodels.UserViewModel;

import comments.CommentsAdapter;

import javax.inject.Inject;

import repository.LocalRepository;
import repository.MediaRepository;

import settings.Settings;
import settings.SettingsProvider;

/**
 * The second home layout: continue watching, history, favourites, movie and series rows, a native
 * ad and the drawer menu. Its observers and listeners (HomeListObserver, HomeMenuClickListener...)
 * read the fields below.
 */
public class HomeFragment2 extends Fragment implements Injectable {

    /**
     * Two SettingsProvider fields are injected separately: loadNativeAd reads settingsManager, and
     * EpisodesAdapter receives settingsProvider.
     */
    @Inject public SettingsProvider settingsManager;
    @Inject public SettingsProvider settingsProvider;
    /**
     * Five AuthManager fields are injected one by one: authManager feeds the ad check, and
     * playbackHandler and playerControl are passed to EpisodesAdapter.
     */
    @Inject public AuthManager authManager;
    @Inject public AuthManager tokenManager;
    @Inject public AuthManager sessionManager;
    @Inject public AuthManager playbackHandler;
    @Inject public AuthManager playerControl;
    /**
     * The MediaRepository handed to HomeContentLoader, and twice to EpisodesAdapter.
     */
    @Inject public MediaRepository tracker;
    @Inject public LocalRepository localRepository;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public GoogleSignInClient googleSignInClient;

    /**
     * Null until onCreateView runs. onViewCreated and loadNativeAd dereference it, so both rely on
     * the fragment lifecycle calling onCreateView first.
     */
    public Binding binding;
    public MoviesListViewModel moviesListViewModel;
    public StreamingGenresViewModel streamingGenresViewModel;
    public UserViewModel userViewModel;
    /**
     * Replaced on every onViewCreated, so a re-created view gets a fresh loader with its own
     * observers and its own fetch.
     */
    public HomeContentLoader loader;

    /**
     * These adapters are created with the fragment, not with its view, so a re-created view's
     * recyclers receive the same instances.
     */
    public final MediaListAdapter mediaAdapter = new MediaListAdapter();
    public final DownloadScreen continueAdapter = new DownloadScreen();
    /** The history row: the episodes the signed-in user watched last (the home answer's comments). */
    public final AppnextHolder commentsAdapter = new AppnextHolder();
    /**
     * The row HomeListObserver's default mode fills: the home answer's latest episodes; a tap on
     * an episode's title opens its serie.
     */
    public final AppnextHolder appnextAdapter = new LatestEpisodesAdapter();
    public final MovieLoaderCallback movieLoader = new MovieLoaderCallback();
    public final MovieListAdapter2 seriesAdapter = new MovieListAdapter2();
    /**
     * adapter and gridAdapter pass true to MediaGridAdapter, and listAdapter passes false.
     */
    public final MediaGridAdapter adapter = new MediaGridAdapter(true);
    public final MediaGridAdapter gridAdapter = new MediaGridAdapter(true);
    public final MediaGridAdapter listAdapter = new MediaGridAdapter(false);
    /** The "see all" sheet of the latest episodes (EpisodesObserver): one row per episode. */
    public EpisodesAdapter episodesAdapter;

    public MaxAd nativeAd;
    /**
     * Set only when the settings name AppLovin as the native ad network. It stays null for AdMob,
     * for any other name, and when loadNativeAd returns early.
     */
    public MaxNativeAdLoader nativeAdLoader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would fail.
        View root = inflater.inflate(R.layout.fragment_home2, container, false);
        binding = new Binding(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so a view re-created while the fragment lives gets the same
        // view model instances back.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        moviesListViewModel = provider.get(MoviesListViewModel.class);
        streamingGenresViewModel = provider.get(StreamingGenresViewModel.class);
        userViewModel = provider.get(UserViewModel.class);
        loader = new HomeContentLoader(tracker);
        // requireActivity throws if the fragment is not attached, which cannot happen this late in
        // the lifecycle.
        episodesAdapter = new EpisodesAdapter(requireActivity(), tracker, tracker, playbackHandler, settingsProvider, playerControl);
        // Horizontal and not reversed, so each row scrolls sideways from its first item.
        binding.continueRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.continueRecycler.setAdapter(continueAdapter);
        binding.historyRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.historyRecycler.setAdapter(commentsAdapter);
        binding.favoriteRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.favoriteRecycler.setAdapter(appnextAdapter);
        // The three observers share one LiveData and each receives every answer.
        // getViewLifecycleOwner stops them when the view is destroyed, so a late answer never
        // touches a dead view.
        loader.liveData.observe(getViewLifecycleOwner(), new SubscriptionToastObserver(this, 1));
        loader.liveData.observe(getViewLifecycleOwner(), new HomeListObserver(this, 1));
        loader.liveData.observe(getViewLifecycleOwner(), new HomeListObserver(this, 2));
        moviesListViewModel.getContinueWatching().observe(getViewLifecycleOwner(), new ChannelListObserver(this, 0));
        // Called after the observers are registered. The answer arrives later on the main thread,
        // and LiveData would also replay the latest value to a late observer.
        loader.reset();
        // The "see all" sheets of the rows.
        view.findViewById(R.id.see_all_episodes).setOnClickListener(new EpisodesClickListener(this, 0));
        view.findViewById(R.id.see_all_popular).setOnClickListener(new MoviesClickListener(this, 0));
        view.findViewById(R.id.see_all_top).setOnClickListener(new HomeMenuClickListener(this, 1));
        view.findViewById(R.id.see_all_trending).setOnClickListener(new MoviesClickListener(this, 1));
        view.findViewById(R.id.see_all_recommended).setOnClickListener(new EpisodesClickListener(this, 1));
        view.findViewById(R.id.see_all_picks).setOnClickListener(new RecommendedClickListener(this, 1));
        // The continue-watching row's "see all": the watch-history section.
        view.findViewById(R.id.see_all_history).setOnClickListener(new RecommendedClickListener(this, 0));
        // The page's menu: profiles, the two links of the settings, sign-out.
        view.findViewById(R.id.home2_profiles).setOnClickListener(new HomeMenuClickListener(this, 0));
        view.findViewById(R.id.home2_link).setOnClickListener(new HomeMenuClickListener(this, 2));
        view.findViewById(R.id.home2_more).setOnClickListener(new MoviesClickListener(this, 2));
        view.findViewById(R.id.home2_sign_out).setOnClickListener(new HomeMenuClickListener(this, 3));
        // Runs last, since its AdMob branch adds the banner to binding.nativeAdContainer.
        loadNativeAd();
    }

    /**
     * The ad slot of the page, from the network the settings name for native ads: an AppLovin MAX
     * native ad, or an AdMob banner whose failed loads are ignored; none for subscribers or when
     * ads are off.
     */
    private void loadNativeAd() {
        Settings config = settingsManager.getSettings();
        // Returns when p0_2.a(authManager) gives 1, or when adsEnabled is anything but 1; for
        // example, 0 or 2 both skip the ads.
        if (p0_2.a(authManager) == 1 || config.getAdsEnabled() != 1) {
            return;
        }
        // The resource string is on the left, so a null network name compares false. A name
        // matching neither resource loads no ad.
        if (getString(R.string.applovin).equals(config.getNativeAdNetwork())) {
            nativeAdLoader = new MaxNativeAdLoader(config.getApplovinNativeUnitId(), requireActivity());
            // The listener is set before loadAd so that the load result is not missed.
            nativeAdLoader.setNativeAdListener(new NativeAdListener(this));
            nativeAdLoader.loadAd();
        } else if (getString(R.string.admob).equals(config.getNativeAdNetwork())) {
            AdView banner = new AdView(requireActivity());
            // AdView needs its unit id and size set before loadAd is called.
            banner.setAdUnitId(config.getAdmobBannerUnitId());
            banner.setAdSize(AdSize.BANNER);
            banner.setAdListener(new AdLoadFailListener());
            // Added to the container before loading, so the banner shows once the request fills
            // it.
            binding.nativeAdContainer.addView(banner);
            banner.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The views of fragment_home2 that the page's observers fill.
     */
    public static final class Binding {
        public final View root;
        public final View continueContainer;
        public final View continueDivider;
        public final RecyclerView continueRecycler;
        public final TextView continueTitle;
        public final View favoriteContainer;
        public final View favoriteDivider;
        public final RecyclerView favoriteRecycler;
        public final RecyclerView historyRecycler;
        public final View historyContainer;
        public final View historyDivider;
        public final View movieContainer;
        public final View movieDivider;
        public final View seriesContainer;
        public final View seriesDivider;
        public final FrameLayout nativeAdContainer;
        public final TextView emptyTitle;
        public final ImageView emptyIcon;

        /**
         * findViewById returns null for an id that is missing from the inflated layout, and the
         * matching field then stays null.
         */
        public Binding(View root) {
            this.root = root;
            continueContainer = root.findViewById(R.id.continue_container);
            continueDivider = root.findViewById(R.id.continue_divider);
            continueRecycler = root.findViewById(R.id.continue_recycler);
            continueTitle = root.findViewById(R.id.continue_title);
            favoriteContainer = root.findViewById(R.id.favorite_container);
            favoriteDivider = root.findViewById(R.id.favorite_divider);
            favoriteRecycler = root.findViewById(R.id.favorite_recycler);
            historyRecycler = root.findViewById(R.id.history_recycler);
            historyContainer = root.findViewById(R.id.history_container);
            historyDivider = root.findViewById(R.id.history_divider);
            movieContainer = root.findViewById(R.id.movie_container);
            movieDivider = root.findViewById(R.id.movie_divider);
            seriesContainer = root.findViewById(R.id.series_container);
            seriesDivider = root.findViewById(R.id.series_divider);
            nativeAdContainer = root.findViewById(R.id.native_ad_container);
            emptyTitle = root.findViewById(R.id.empty_title);
            emptyIcon = root.findViewById(R.id.empty_icon);
        }
    }
}
