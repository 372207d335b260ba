package details;

import androidx.lifecycle.ViewModel;

/**
 * The state of a download's details dialog; {@link #info} holds what it shows (the MD5 check's
 * progress among it).
 */
public class DownloadDetailsViewModel extends ViewModel {

    public final DownloadDetailsInfo info = new DownloadDetailsInfo();
}
