package app.pagination;

import androidx.compose.ui.platform.s_2;

import api.MediaListResponse;

import media.MediaItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ps.b_2;
import ps.d_2;
import ps.z_2;

public final class PreviousPageCallback
implements d_2<MediaListResponse> {

    public final w4.x_2.d_2 params;

    public final w4.x_2.a_2 callback;

    @Override
    public void a(@NotNull b_2<MediaListResponse> call, @NotNull Throwable throwable) {
    }

    @Override
    public void b(@NotNull b_2<MediaListResponse> call, @NotNull z_2<MediaListResponse> response) {
        // Items reach the callback only when response.a.q is set.
        if (response.a.q) {
            w4.x_2.d_2 loadParams = params;
            // params.a must be a non-null Integer, because the comparison below unboxes it.
            Integer num = (Integer) loadParams.a;
            // A requested key of 1 or lower, such as 1 or 0, yields a null key; above 1 the key is
            // derived from it.
            Integer key = num > 1? s_2.b(num, 1) : null;
            List<MediaItem> itemList = response.b.getItems();
            callback.a(key, itemList);
        }
    }

    public PreviousPageCallback(w4.y_2 loadCallback, w4.x_2.d_2 loadParams) {
        params = loadParams;
        callback = loadCallback;
    }
}
