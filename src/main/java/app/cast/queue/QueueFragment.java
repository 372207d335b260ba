/*
 * Shows the cast queue as a vertical list and wires touch handling to it. onViewCreated finds the
 * recycler view, fetches the queue manager, attaches a QueueAdapter that reports back to this
 * fragment, and attaches an ItemTouchHelper driven by QueueItemTouchCallback for drags and swipes.
 * The itemTouchHelper field is read by TouchDispatchListener to start drags from a row, so it must
 * be set before rows receive touches. getRemoteMediaClient looks up the current session on every
 * call instead of keeping a client.
 */
package app.cast.queue;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import cast.CastQueueManager;

/**
 * Page displaying the current CastSession's queue
 */
public class QueueFragment extends Fragment implements QueueAdapter.QueueAdapterListener {

    public static final int DEFAULT_FLAG = ItemTouchHelper.ACTION_STATE_IDLE;
    /**
     * Assigned in onViewCreated through CastQueueManager.getInstance, so it is null before the
     * view exists.
     */
    public CastQueueManager queueManager;
    /**
     * Public so TouchDispatchListener can reach it through the adapter's listener and call
     * startDrag on a row.
     */
    public ItemTouchHelper itemTouchHelper;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_list_view, container,
                false);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        queueManager = CastQueueManager.getInstance(getContext());

        final QueueAdapter queueAdapter = new QueueAdapter(getActivity(), this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(queueAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Init helper
        QueueItemTouchCallback callback = new QueueItemTouchCallback(queueAdapter);
        // Set swipe to dismiss and long press drag to enabled
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        queueAdapter.eventListener = itemView -> getRemoteMediaClient();
    }

    /**
     * Gets the current {@link RemoteMediaClient}.
     *
     * @return Current remote media client or null if there it does not exist.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        final CastSession castSession = CastContext
                        .getSharedInstance(getContext())
                        .getSessionManager()
                        .getCurrentCastSession();

        // Returns null when there is no session and also when a session exists but is not
        // connected, so callers only get a client for a live connection.
        return castSession == null || !castSession.isConnected()
                ? null : castSession.getRemoteMediaClient();
    }
}
