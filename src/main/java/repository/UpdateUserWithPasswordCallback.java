package repository;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the server's reply to a profile update that also sets a new password. The reply body goes into the LiveData the caller observes; a failed call or
 * a non-2xx reply posts null, which the observer shows as an error.
 */
public final class UpdateUserWithPasswordCallback implements Callback<app.auth.UserAuth> {
    public final MutableLiveData liveData;

    public UpdateUserWithPasswordCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<app.auth.UserAuth> call, Response<app.auth.UserAuth> response) {
        liveData.setValue(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call<app.auth.UserAuth> call, Throwable t) {
        liveData.setValue(null);
    }
}
