package app.pagination;

import api.MediaListResponse;

import com.applovin.exoplayer2.common.a.PageKeys;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.paging.PageKeyedDataSource;

public final class NextPageCallback
implements Callback<MediaListResponse> {

    public final PageKeyedDataSource.LoadCallback callback;

    public final PageKeyedDataSource.LoadParams params;

    @Override
    public void onFailure(@NotNull Call<MediaListResponse> call, @NotNull Throwable throwable) {
        callback.onResult(Collections.emptyList(), null);
    }

    @Override
    public void onResponse(@NotNull Call<MediaListResponse> call, @NotNull Response<MediaListResponse> response) {
        // Items reach the callback only when the response is successful; otherwise the callback
        // receives an empty page with no next key.
        if (response.isSuccessful()) {
            var itemList = response.body().getItems();
            // The key handed on is derived from the requested key params.key and 1.
            var key = PageKeys.next((Integer) params.key, 1);
            callback.onResult(itemList, key);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    public NextPageCallback(PageKeyedDataSource.LoadCallback loadCallback, PageKeyedDataSource.LoadParams loadParams) {
        callback = loadCallback;
        params = loadParams;
    }
}
