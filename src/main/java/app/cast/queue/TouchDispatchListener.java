/*
 * Routes row touches for two adapters, chosen by an integer type fixed at construction. Type 0
 * serves queue rows: on finger-down it reaches the QueueFragment through the adapter's listener
 * and asks its ItemTouchHelper to start dragging the row, with no long press needed. Any other
 * type hands the view and event to the static AddressBookAdapter.c and returns its result.
 */
package app.cast.queue;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.AddressBookAdapter;

/**
 * Touch listener shared by several adapters, selected by {@link #type}.
 */
public final class TouchDispatchListener
implements View.OnTouchListener {
    
    public final RecyclerView.Adapter recyclerAdapter;
    
    public final RecyclerView.ViewHolder viewHolder;
    
    public final int type;
    
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        
        final RecyclerView.Adapter hostAdapter = recyclerAdapter;
        final RecyclerView.ViewHolder holder = viewHolder;
        
        switch (type) {
            
            case 0 -> {
                final var adapter =
                    (QueueAdapter) hostAdapter;
                
                final var draggableViewHolder =
                    (QueueAdapter.DraggableViewHolder) holder;
                
                // Only ACTION_DOWN starts a drag and later events are ignored here; returning
                // false below lets the event reach the view's other handlers.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // The adapter's listener must be a QueueFragment whose onViewCreated has
                    // already set itemTouchHelper.
                    final QueueFragment fragment =
                            (QueueFragment) adapter.listener;
                    final ItemTouchHelper itemTouchHelper =
                            fragment.itemTouchHelper;
                    itemTouchHelper.startDrag(draggableViewHolder);
                }
                break;
            }
            default -> {
                return AddressBookAdapter.c((AddressBookAdapter) hostAdapter, holder,
                    view, motionEvent);
            }
        }
        
        return false;
    }
    
    public TouchDispatchListener(RecyclerView.Adapter recyclerAdapter, RecyclerView.ViewHolder viewHolder,
        int type) {
        super();
        this.type = type;
        this.recyclerAdapter = recyclerAdapter;
        this.viewHolder = viewHolder;
    }
}
