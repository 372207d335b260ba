package component;

import android.content.SharedPreferences;

import app.auth.AuthManager;

import com.sylario.EasyPlexApp;
import com.sylario.data.local.EasyPlexDatabase;
import com.sylario.data.remote.ApiService;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.splash.SplashActivity;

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

    /** The screens that are injected; each reads its services from its @Inject fields. */
    private static final Class<?>[] SCREENS = {SplashActivity.class, BaseActivity.class, LoginActivity.class, AnimeDetailsActivity.class};

    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<SettingsProvider> settingsProvider;
    public final Provider<AuthManager> authManagerProvider;
    public final Provider<EasyPlexDatabase> databaseProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    private final Map<Class<?>, Provider<?>> bindings = new HashMap<>();

    public AppComponentImpl(AppModule module, EasyPlexApp application) {
        sharedPreferencesProvider = bind(SharedPreferences.class, () -> module.provideSharedPreferences(application));
        settingsProvider = bind(SettingsProvider.class, () -> module.provideSettingsProvider(sharedPreferencesProvider.get()));
        authManagerProvider = bind(AuthManager.class, () -> module.provideAuthManager(sharedPreferencesProvider.get()));
        databaseProvider = bind(EasyPlexDatabase.class, () -> module.provideDatabase(application));
        apiServiceProvider = bind(ApiService.class, module::provideApiService);
        mediaRepositoryProvider = bind(MediaRepository.class, () -> module.provideMediaRepository(apiServiceProvider.get(), authManagerProvider.get()));
    }

    private <T> Provider<T> bind(Class<T> type, Provider<T> factory) {
        Provider<T> provider = DoubleCheck.provider(factory);
        bindings.put(type, provider);
        return provider;
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        for (Class<?> screen : SCREENS) {
            factories.put(screen, () -> instance -> this::injectMembers);
        }
        return DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
    }

    /**
     * Sets each @Inject field of target, its superclasses' included, to the service of its type.
     */
    public void injectMembers(Object target) {
        for (Class<?> type = target.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class)) {
                    continue;
                }
                Provider<?> provider = bindings.get(field.getType());
                if (provider == null) {
                    throw new IllegalStateException("Nothing provides " + field.getType().getName());
                }
                try {
                    field.setAccessible(true);
                    field.set(target, provider.get());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
