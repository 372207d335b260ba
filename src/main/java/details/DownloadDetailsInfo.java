package details;

import androidx.lifecycle.MutableLiveData;

/**
 * What the download details screen shows of one download beside the download itself: the state of
 * its md5 check. Each change is announced through {@link #propertyChanged} with the changed
 * property's id, so the screen can refresh the view that shows it.
 */
public class DownloadDetailsInfo {

    /** Progress of the md5 sum of the downloaded file. */
    public enum Md5State {
        UNKNOWN,
        CALCULATION,
        CALCULATED
    }

    public Md5State md5State = Md5State.UNKNOWN;

    /** The id of the last property that changed. */
    public final MutableLiveData<Integer> propertyChanged = new MutableLiveData<>();

    public Md5State getMd5State() {
        return md5State;
    }

    /** Announces that the property with this id changed; callable from any thread. */
    public void notifyPropertyChanged(int fieldId) {
        propertyChanged.postValue(fieldId);
    }
}
