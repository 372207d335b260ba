package viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * State of the devices screen (UserDevicesManagement), bound to its layout: whether the signed-in
 * account is within its device limit, and whether the screen was opened because the limit was
 * reached at sign-in.
 */
public class DevicesViewModel extends ViewModel {

    /** True while the account lists no more devices than allowed; null until the list loads. */
    public final ObservableField<Boolean> withinDeviceLimit = new ObservableField<>();

    /** True when the screen was opened with the "isDeviceLimitReached" extra. */
    public final ObservableField<Boolean> deviceLimitReached = new ObservableField<>();
}
