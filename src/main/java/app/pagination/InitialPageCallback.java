/*
 * Delivers the first page of a keyed paged list from a Retrofit response.
 */
package app.pagination;

import api.MediaListResponse;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.paging.PageKeyedDataSource;

public final class InitialPageCallback
implements Callback<MediaListResponse> {

    public final PageKeyedDataSource.LoadInitialCallback callback;

    @Override
    public void onFailure(@NotNull Call<MediaListResponse> call, @NotNull Throwable throwable) {
        // A failed call gives an empty page with both keys null, so no page before or after is
        // requested.
        callback.onResult(Collections.emptyList(), null, null);
    }

    public InitialPageCallback(PageKeyedDataSource.LoadInitialCallback initialCallback) {
        callback = initialCallback;
    }

    @Override
    public void onResponse(@NotNull Call<MediaListResponse> call, @NotNull Response<MediaListResponse> response) {
        // Items reach the callback only when the response is successful.
        if (response.isSuccessful()) {
            var itemList = response.body().getItems();

            // There is no previous key because this is the first page, and the next key 2 makes
            // the following load ask for page 2.
            callback.onResult(itemList, null, 2);
        } else {
            callback.onResult(Collections.emptyList(), null, null);
        }
    }
}
