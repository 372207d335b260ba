package va;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import qa.ContextProvider;
import settings.SettingsProvider;

/**
 * Runs the jobs on the saved stream user agents (deleting one) against the stream repository it
 * builds; the jobs live in {@link #disposables} and end with {@link #clear()}.
 */
public final class StreamController {
    public final StreamRepository repo;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public StreamController(StreamSettings settings, ContextProvider provider,
                            SettingsProvider settingsProvider, SharedPreferences preferences) {
        this.repo = new StreamRepository(settings, provider, settingsProvider, preferences);
    }

    /** Ends the running jobs. */
    public void clear() {
        disposables.clear();
    }
}
