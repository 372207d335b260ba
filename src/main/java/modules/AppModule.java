/*
 * Factory methods build the app's preferences, settings, auth manager, Room database, Retrofit API
 * and media repository. Each call makes a new instance, with no caching. Dependencies come in as
 * arguments. The preferences are needed first for settings and auth, auth is needed for the API
 * service, and the repository is built last from the other four.
 */
package modules;

import android.os.Handler;
import android.os.Looper;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import app.auth.AuthManager;

import com.sylario.data.local.EasyPlexDatabase;
import com.sylario.data.remote.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import repository.MediaRepository;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import settings.SettingsProvider;

import util.AppConfig;

/**
 * How each of the app's services is made.
 */
public class AppModule {

    public SharedPreferences provideSharedPreferences(Application application) {
        // Settings and auth both read this one private preferences file named sylario.
        return application.getSharedPreferences("sylario", Context.MODE_PRIVATE);
    }

    public SettingsProvider provideSettingsProvider(SharedPreferences preferences) {
        return new SettingsProvider(preferences);
    }

    public AuthManager provideAuthManager(SharedPreferences preferences) {
        return new AuthManager(preferences);
    }

    public EasyPlexDatabase provideDatabase(Application application) {
        // When the schema version changes and no migration is given, Room drops and rebuilds the
        // tables, and the stored data is lost.
        return Room.databaseBuilder(application, EasyPlexDatabase.class, "easyplex.db")
                .fallbackToDestructiveMigration()
                // The screens' listeners read favourites, history and downloads on the main thread.
                .allowMainThreadQueries()
                .build();
    }

    /**
     * The server's API. Each request carries the signed-in user's token, when there is one.
     */
    public ApiService provideApiService(AuthManager authManager) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read on every request, so a sign-in or sign-out takes effect
                    // without rebuilding the client.
                    String token = authManager.getToken().getAccessToken();
                    Request request = chain.request();
                    // A request that already sets Authorization keeps its own header; the bearer
                    // header is added only when a token exists.
                    if (token != null && request.header("Authorization") == null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Gson converts request and response bodies, and the RxJava3 adapter lets API methods
        // return Rx types for the view models' subscribe chains.
        return new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .client(client)
                // Call callbacks run on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public MediaRepository provideMediaRepository(ApiService apiService, AuthManager authManager,
                                                  SettingsProvider settingsProvider, EasyPlexDatabase database) {
        return new MediaRepository(apiService, authManager, settingsProvider, database);
    }
}
