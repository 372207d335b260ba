package app.callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success side of the stream report request's observer. Sets each value the request delivers into its MutableLiveData; the request is observed
 * on the main thread, so setValue is safe. kind is the creator's case number, kept as given.
 */
public final class ValueSetter implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public ValueSetter(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
