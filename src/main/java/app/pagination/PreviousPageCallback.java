/*
 * Completes a backward page load from a Retrofit response, handing the paging callback the items
 * and a key derived from the requested one.
 */
package app.pagination;

import androidx.compose.ui.platform.DialogAndPageHelpers;

import api.MediaListResponse;

import app.media.MediaItem;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.paging.PageKeyedDataSource;

public final class PreviousPageCallback
implements Callback<MediaListResponse> {

    public final PageKeyedDataSource.LoadParams params;

    public final PageKeyedDataSource.LoadCallback callback;

    @Override
    public void onFailure(@NotNull Call<MediaListResponse> call, @NotNull Throwable throwable) {
        // A failed call gives an empty page and a null key, which ends backward loading.
        callback.onResult(Collections.emptyList(), null);
    }

    @Override
    public void onResponse(@NotNull Call<MediaListResponse> call, @NotNull Response<MediaListResponse> response) {
        // Items reach the callback only when the response is successful.
        if (response.isSuccessful()) {
            PageKeyedDataSource.LoadParams loadParams = params;
            // params.key must be a non-null Integer, because the comparison below unboxes it.
            Integer num = (Integer) loadParams.key;
            // A requested key of 1 or less yields null, which tells the paging library there is no
            // earlier page. Larger keys get a key that DialogAndPageHelpers.previousKey derives
            // from the key and 1.
            Integer key = num > 1? DialogAndPageHelpers.previousKey(num, 1) : null;
            List<MediaItem> itemList = response.body().getItems();
            callback.onResult(itemList, key);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    public PreviousPageCallback(PageKeyedDataSource.LoadCallback loadCallback, PageKeyedDataSource.LoadParams loadParams) {
        params = loadParams;
        callback = loadCallback;
    }
}
