package consumers;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success side of a single request's observer (kind 2: the cast details of CastDetailsActivity):
 * sets the delivered value into its LiveData. The request is observed on the main thread, so
 * setValue is safe. Not the dialog listener app.listeners2.DialogCloseListenerThree, which only
 * shares the name.
 */
public final class DialogCloseListenerThree implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public DialogCloseListenerThree(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
