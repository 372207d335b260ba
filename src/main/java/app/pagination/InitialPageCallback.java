package app.pagination;

import api.MediaListResponse;

import org.jetbrains.annotations.NotNull;

import ps.b_2;
import ps.d_2;
import ps.z_2;

public final class InitialPageCallback
implements d_2<MediaListResponse> {

    public final w4.x_2.b_2 callback;

    @Override
    public void a(@NotNull b_2<MediaListResponse> call, @NotNull Throwable throwable) {
    }

    public InitialPageCallback(w4.z_2 initialCallback) {
        callback = initialCallback;
    }

    @Override
    public void b(@NotNull b_2<MediaListResponse> call, @NotNull z_2<MediaListResponse> response) {
        // Items reach the callback only when response.a.q is set.
        if (response.a.q) {
            var itemList = response.b.getItems();

            // The initial load always passes a fixed 2 with the items, whatever the response
            // holds.
            callback.a(itemList, 2);
        }
    }
}
