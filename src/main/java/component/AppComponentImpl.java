/*
 * Builds the app's services by hand and hands them out by type. The constructor registers one
 * provider per class in bindings. get serves view model constructors through ViewModelFactory, and
 * injectMembers fills the @Inject fields of the screens named in SCREENS when
 * dispatchingAndroidInjector's injector is asked to inject them. Services registered through bind
 * are created lazily on first request and then shared.
 */
package component;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.sylario.EasyPlexApp;
import com.sylario.data.local.EasyPlexDatabase;
import com.sylario.data.remote.ApiService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import modules.AppModule;

import repository.MediaRepository;

import settings.SettingsProvider;

/**
 * The app's component: it makes each service once, through AppModule, and sets the @Inject
 * fields of each screen that the injector is handed.
 */
public final class AppComponentImpl {

    /**
     * The screens that are injected, by class name (Dagger's string keys); each reads its services
     * from its @Inject fields.
     */
    private static final String[] SCREENS = {
            "com.sylario.ui.splash.SplashActivity",
            "search.SearchTabFragment",
            "history.FavoriteFragment",
            "com.sylario.ui.base.BaseActivity",
            "app.home.CommentsFragment",
            "app.home.HomeFragment2",
            "com.sylario.ui.login.LoginActivity",
            "com.sylario.ui.animes.AnimeDetailsActivity",
            "com.sylario.ui.moviedetails.MovieDetailsActivity",
            "com.sylario.ui.seriedetails.SerieDetailsActivity",
            "com.sylario.ui.seriedetails.EpisodeDetailsActivity",
            "com.sylario.ui.streaming.StreamingetailsActivity",
            "com.sylario.ui.player.activities.EasyPlexMainPlayer",
            "com.sylario.ui.player.activities.EmbedActivity",
            "com.sylario.ui.login.PasswordForget",
            "com.sylario.ui.payment.Payment",
            "com.sylario.ui.payment.PaymentStripe",
            "com.sylario.ui.payment.PaymentPaypal",
            "com.sylario.ui.trailer.TrailerPreviewActivity",
            "com.sylario.ui.settings.SettingsActivity",
            "com.sylario.ui.register.RegisterActivity",
            "com.sylario.ui.profile.EditProfileActivity",
            "com.sylario.ui.users.UserProfiles",
            "com.sylario.ui.devices.UserDevicesManagement",
            "app.stream.DownloadScreen",
            "episodelist.EpisodeListFragment",
            "history.MovieHistoryFragment",
            "history.SerieHistoryFragment",
            "history.MyListFragment",
            "genres.BrowseFragment",
            "com.sylario.ui.casts.CastDetailsActivity"};

    /**
     * Kept as fields so that later factories can read earlier services; each one is also
     * registered in bindings.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<SettingsProvider> settingsProvider;
    public final Provider<AuthManager> authManagerProvider;
    public final Provider<EasyPlexDatabase> databaseProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    /**
     * Keyed by the exact class that a caller asks for or that a field declares; a subtype or
     * interface of a bound class has no entry.
     */
    private final Map<Class<?>, Provider<?>> bindings = new HashMap<>();

    public AppComponentImpl(AppModule module, EasyPlexApp application) {
        // Each factory reads only providers assigned above it, so the order of these lines must
        // stay: a lambda here cannot read a final field that is not yet assigned. Nothing is built
        // now; DoubleCheck defers each call until the first get.
        sharedPreferencesProvider = bind(SharedPreferences.class, () -> module.provideSharedPreferences(application));
        settingsProvider = bind(SettingsProvider.class, () -> module.provideSettingsProvider(sharedPreferencesProvider.get()));
        authManagerProvider = bind(AuthManager.class, () -> module.provideAuthManager(sharedPreferencesProvider.get()));
        databaseProvider = bind(EasyPlexDatabase.class, () -> module.provideDatabase(application));
        apiServiceProvider = bind(ApiService.class, () -> module.provideApiService(authManagerProvider.get()));
        // Once requested, the repository pulls in the API service, session, settings and database,
        // each made at most once.
        mediaRepositoryProvider = bind(MediaRepository.class, () -> module.provideMediaRepository(apiServiceProvider.get(), authManagerProvider.get(),
                settingsProvider.get(), databaseProvider.get()));
        bind(repository.AuthRepository.class, () -> new repository.AuthRepository(apiServiceProvider.get(), authManagerProvider.get()));
        bind(repository.PaymentRepository.class, () -> new repository.PaymentRepository(apiServiceProvider.get()));
        bind(repository.LocalRepository.class, () -> new repository.LocalRepository(databaseProvider.get(), application));
        bind(repository.SubscriptionManager.class, () -> new repository.SubscriptionManager(sharedPreferencesProvider.get()));
        // The factory gets this component, so a view model can take any bound class as a
        // constructor parameter.
        bind(ViewModelProvider.Factory.class, () -> new ViewModelFactory(this));
        bind(GoogleSignInClient.class, () -> GoogleSignIn.getClient(application, null));
        // Each devices screen gets its own list adapter and view model.
        bindings.put(com.sylario.ui.devices.DevicesAdapter.class, (Provider<com.sylario.ui.devices.DevicesAdapter>) com.sylario.ui.devices.DevicesAdapter::new);
        // These plain constructor references do not go through bind, so they are not cached and
        // get no field of their own.
        bindings.put(viewmodel.DevicesViewModel.class, (Provider<viewmodel.DevicesViewModel>) viewmodel.DevicesViewModel::new);
    }

    private <T> Provider<T> bind(Class<T> type, Provider<T> factory) {
        // DoubleCheck runs the factory once and returns that same instance on every later get,
        // from any thread.
        Provider<T> provider = DoubleCheck.provider(factory);
        bindings.put(type, provider);
        return provider;
    }

    /**
     * The service of the given type; fails when the component provides none.
     */
    public Object get(Class<?> type) {
        // Example: get(AuthManager.class) called twice returns the same AuthManager;
        // get(String.class) throws.
        Provider<?> provider = bindings.get(type);
        if (provider == null) {
            throw new IllegalStateException("Nothing provides " + type.getName());
        }
        return provider.get();
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // Each listed class name maps to a factory whose injector calls injectMembers on the
        // instance it is given. The class-keyed map is empty, so only the names in SCREENS can be
        // injected.
        Map<String, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        for (String screen : SCREENS) {
            factories.put(screen, () -> instance -> this::injectMembers);
        }
        return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), factories);
    }

    /**
     * Sets each @Inject field of target, its superclasses' included, to the service of its type.
     */
    public void injectMembers(Object target) {
        // Walks from the runtime class up to Object, not including it, so @Inject fields declared
        // in a superclass are filled too.
        for (Class<?> type = target.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class)) {
                    continue;
                }
                // The lookup uses the field's declared type exactly. An unbound type throws, and
                // fields visited before it have already been set.
                Provider<?> provider = bindings.get(field.getType());
                if (provider == null) {
                    throw new IllegalStateException("Nothing provides " + field.getType().getName());
                }
                try {
                    // setAccessible lets private @Inject fields be written.
                    field.setAccessible(true);
                    field.set(target, provider.get());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
