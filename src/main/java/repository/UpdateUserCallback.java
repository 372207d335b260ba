package repository;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the server's reply to a profile update (name and email). The LiveData the caller observes (SwitchObserver 9) gets a
 * PaymentResult: success with the updated user, or an error for a failed call or a non-2xx reply.
 */
public final class UpdateUserCallback implements Callback<app.auth.UserAuth> {
    public final MutableLiveData liveData;

    public UpdateUserCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<app.auth.UserAuth> call, Response<app.auth.UserAuth> response) {
        liveData.setValue(response.isSuccessful() ? v9.PaymentResult.success(response.body()) : v9.PaymentResult.error(response.message()));
    }

    @Override
    public void onFailure(Call<app.auth.UserAuth> call, Throwable t) {
        liveData.setValue(v9.PaymentResult.error(t.getMessage()));
    }
}
