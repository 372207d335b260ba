package app.pagination;

import api.MediaListResponse;

import com.applovin.exoplayer2.common.a.f0_2;

import org.jetbrains.annotations.NotNull;

import ps.b_2;
import ps.d_2;
import ps.z_2;

public final class ForwardPageCallback
implements d_2<MediaListResponse> {

    public final w4.x_2.a_2 callback;

    public final w4.x_2.d_2 params;

    @Override
    public void a(@NotNull b_2<MediaListResponse> call, @NotNull Throwable throwable) {
    }

    @Override
    public void b(@NotNull b_2<MediaListResponse> call, @NotNull z_2<MediaListResponse> response) {
        // Items reach the callback only when response.a.q is set; otherwise this call returns
        // without invoking it.
        if (response.a.q) {
            var itemList = response.b.getItems();
            // The key handed on is derived from the requested key params.a and 1.
            var key = f0_2.b((Integer) params.a, 1);
            callback.a(key, itemList);
        }
    }

    public ForwardPageCallback(w4.y_2 loadCallback, w4.x_2.d_2 loadParams) {
        callback = loadCallback;
        params = loadParams;
    }
}
