package profiles;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state of the profiles screen: whether the profiles are being edited, the screen's title and
 * whether the add-profile form is open. Editing and adding start off.
 */
public class ProfilesViewModel extends ViewModel {

    public final MutableLiveData<Boolean> editMode = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addProfile = new MutableLiveData<>(Boolean.FALSE);

    public ProfilesViewModel() {
    }
}
