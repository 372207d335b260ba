package sync;

import android.view.View;

import javax.inject.Provider;

import app.auth.AuthManager;
import app.auth.UserAuth;
import app.observers.ClickHandler;
import media.MediaInfo2;
import repository.MediaRepository;

/**
 * Saves items to the signed-in user's list on the server: the API comes from tracker, the token
 * from the current session.
 */
public final class SyncPresenter {

    public final MediaRepository tracker;
    public final Provider<UserAuth> session;

    public SyncPresenter(MediaRepository tracker, AuthManager authManager) {
        this.tracker = tracker;
        this.session = authManager::currentSession;
    }

    /**
     * Wires a button to save one item: the click goes to ClickHandler type 9, which sends the
     * request and hands the outcome to a SyncObserver for this callback.
     */
    public final class SyncCallback {
        public final SyncPresenter presenter = SyncPresenter.this;

        public void bind(View button, MediaInfo2 item) {
            button.setOnClickListener(new ClickHandler(9, this, item));
        }
    }
}
