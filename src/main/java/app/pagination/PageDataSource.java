package app.pagination;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import app.media.MediaItem;

import com.sylario.data.remote.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import settings.SettingsProvider;

import util.AppConfig;

/**
 * Pages of the titles of one genre or network (query "genres/3", "networks/1"): page 1 first, then
 * the pages after and before the ones shown, each fetched from the server with the API key of the
 * settings. Browsing needs no signed-in user, so the requests go out without a token.
 */
public final class PageDataSource extends PageKeyedDataSource<Integer, MediaItem> {

    private static ApiService api;

    public final String query;
    public final SettingsProvider settingsProvider;

    public PageDataSource(String query, SettingsProvider settingsProvider) {
        this.query = query;
        this.settingsProvider = settingsProvider;
    }

    private static synchronized ApiService api() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }

    private String apiKey() {
        return settingsProvider.getSettings().getApiKey();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaItem> callback) {
        api().getListPage(query, apiKey(), 1).enqueue(new InitialPageCallback(callback));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaItem> callback) {
        api().getListPage(query, apiKey(), params.key).enqueue(new PreviousPageCallback(callback, params));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaItem> callback) {
        api().getListPage(query, apiKey(), params.key).enqueue(new NextPageCallback(callback, params));
    }
}
