package w9;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import v9.PaymentResult;

/**
 * Receives the signed-in user's status (subscription and its end). The reply goes into the
 * LiveData the caller observes as a {@link PaymentResult}: a success with the body, or an error
 * (failed call or non-2xx reply) with what went wrong.
 */
public final class LiveDataResultObserver implements Callback<app.auth.UserAuth> {
    public final MutableLiveData<PaymentResult<app.auth.UserAuth>> liveData;

    public LiveDataResultObserver(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<app.auth.UserAuth> call, Response<app.auth.UserAuth> response) {
        liveData.setValue(response.isSuccessful()
                ? PaymentResult.success(response.body())
                : PaymentResult.error(response.code() + " " + response.message()));
    }

    @Override
    public void onFailure(Call<app.auth.UserAuth> call, Throwable t) {
        liveData.setValue(PaymentResult.error(t.getMessage()));
    }
}
