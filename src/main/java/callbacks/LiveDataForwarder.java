package callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success side of a request's observer (credits, comments). Sets each value a request delivers into its MutableLiveData; the request is observed on
 * the main thread, so setValue is safe. kind is the creator's case number, kept as given.
 */
public final class LiveDataForwarder implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataForwarder(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
