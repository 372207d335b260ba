/*
 * Shows the title of the item now casting and hosts the queue list. onCreate inflates the layout
 * and adds a QueueFragment to the queue container on a first start only. onResume re-reads the
 * cast session each time the screen returns. When the session is connected, it finds the current
 * item in CastQueueManager's shared queue list and shows that item's title.
 */
package com.sylario.ui.player.cast;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.cast.queue.QueueFragment;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.sylario.R;

import cast.CastQueueManager;

/**
 * The controls of what is casting: the title of the item now playing on the device and the
 * session's queue ({@link QueueFragment}). Opened once an item was sent to the device.
 */
public class ExpandedControlsActivity extends AppCompatActivity {

    public TextView castTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_controls);
        castTitle = findViewById(R.id.cast_title);
        // A recreated activity gets its fragment back from the fragment manager, so replacing it
        // here would throw away that restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.queue_container, new QueueFragment())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastSession session = androidx.fragment.app.CastSessions.current(this);
        // With no session, or one not connected, the not-connected text is shown and the queue is
        // not read.
        if (session == null || !session.isConnected()) {
            castTitle.setText(R.string.cast_not_connected);
            return;
        }
        CastQueueManager queueManager = CastQueueManager.getInstance(this);
        int index = queueManager.indexOfItemId(queueManager.getCurrentItemId());
        // A negative index counts as no current item, and the title then keeps whatever text it
        // already had.
        if (index >= 0) {
            MediaQueueItem current = (MediaQueueItem) queueManager.queueItems.get(index);
            MediaMetadata metadata = current.getMedia().getMetadata();
            // Media sent without metadata has no title, so its content id is shown instead.
            castTitle.setText(metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : current.getMedia().getContentId());
        }
    }
}
