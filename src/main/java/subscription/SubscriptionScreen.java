/*
 * Lists plan cards inflated from item_plan into SubscriptionAction holders, which keep the name,
 * price and subscribe-button views. Binding casts the entry at the position to PaymentInfo and
 * writes its name and price. It then gives the button a DialogClickListener of kind 1 carrying the
 * holder, the row's context and the plan. Only the button reacts to clicks, not the whole card.
 */
package subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ui.DialogClickListener;

import billing.PaymentInfo;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import settings.SettingsProvider;

/**
 * The plans of the plans dialog: choosing one opens the payment screen of the server's payment
 * method (DialogClickListener kind 1).
 */
public class SubscriptionScreen extends RecyclerView.Adapter<SubscriptionScreen.SubscriptionAction> {

    /** The plans offered, set by the home page (PlansObserver). */
    public List plans = new ArrayList<>();
    public SettingsProvider settingsProvider;

    @NonNull
    @Override
    public SubscriptionAction onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
        return new SubscriptionAction(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionAction holder, int position) {
        // plans is a raw list, so a non-PaymentInfo entry throws ClassCastException here.
        PaymentInfo plan = (PaymentInfo) plans.get(position);
        holder.name.setText(plan.name);
        holder.price.setText(plan.price);
        // The context comes from the row's view, so the adapter needs no context of its own. A new
        // listener on each bind makes a recycled card subscribe to the plan it now shows.
        holder.subscribeButton.setOnClickListener(new DialogClickListener(1, holder, holder.itemView.getContext(), plan));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 cards.
        return plans == null ? 0 : plans.size();
    }

    /**
     * One plan card with its subscribe button.
     */
    public static final class SubscriptionAction extends RecyclerView.ViewHolder {
        public final SubscriptionScreen screen;
        public final View subscribeButton;
        public final TextView name;
        public final TextView price;

        public SubscriptionAction(SubscriptionScreen screen, View itemView) {
            super(itemView);
            this.screen = screen;
            // item_plan must contain these three ids, or the fields are null and binding fails.
            this.subscribeButton = itemView.findViewById(R.id.plan_subscribe);
            this.name = itemView.findViewById(R.id.plan_name);
            this.price = itemView.findViewById(R.id.plan_price);
        }
    }
}
