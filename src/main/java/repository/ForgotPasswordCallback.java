package repository;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the server's reply to a forgot-password request. The reply body goes into the LiveData the caller observes; a failed call or
 * a non-2xx reply posts null, which the observer shows as an error.
 */
public final class ForgotPasswordCallback implements Callback<app.responses.MessageResponse> {
    public final MutableLiveData liveData;

    public ForgotPasswordCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<app.responses.MessageResponse> call, Response<app.responses.MessageResponse> response) {
        liveData.setValue(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call<app.responses.MessageResponse> call, Throwable t) {
        liveData.setValue(null);
    }
}
