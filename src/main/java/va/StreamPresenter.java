package va;

import android.view.View;

import app.listeners.ClickRouter;
import la.StreamLinkItem;

/**
 * Binds the delete buttons of the saved stream user agents: a tap hands the entry to the attached
 * controller, which deletes it in the background. Without an attached controller a tap does
 * nothing.
 */
public final class StreamPresenter {
    public StreamHolder holder;

    /** The controller the taps go to while the list is shown. */
    public static final class StreamHolder {
        public final StreamController controller;

        public StreamHolder(StreamController controller) {
            this.controller = controller;
        }
    }

    public void attach(StreamController controller) {
        this.holder = new StreamHolder(controller);
    }

    public void detach() {
        this.holder = null;
    }

    /** Makes a tap on deleteButton delete item. */
    public void bindDelete(View deleteButton, StreamLinkItem item) {
        deleteButton.setOnClickListener(new ClickRouter(2, this, item));
    }
}
