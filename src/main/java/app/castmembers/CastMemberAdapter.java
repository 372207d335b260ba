/*
 * Shows a list of cast members, with each row bound through the item_cast data binding. setItems
 * replaces the adapter's own copy of the list and redraws everything. Each bind fills in the name
 * and picture, wires a tap that opens CastDetailsActivity with the member, and adds a long-press
 * listener built from the holder and the member.
 */
package app.castmembers;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.casts.CastDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.CastItemBinding;
import app.player.ui.ToastLongClickListener2;
import app.util.AppUtils;
import model.cast.CastMember;

/**
 * Cast members in a row: picture and name. A tap opens the member's details; a long press toasts
 * the name (ToastLongClickListener2 kind 2).
 */
public class CastMemberAdapter extends RecyclerView.Adapter<CastMemberAdapter.CastViewHolder> {

    public final Context context;
    public final List<CastMember> items = new ArrayList<>();

    public CastMemberAdapter(Context context) {
        this.context = context;
    }

    /** Shows these members. */
    public void setItems(List<CastMember> members) {
        items.clear();
        if (members != null) {
            items.addAll(members);
        }
        notifyDataSetChanged();
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CastItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_cast, parent, false);
        return new CastViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        CastMember member = items.get(position);
        holder.binding.castName.setText(member.getName());
        AppUtils.loadImage(context, holder.binding.imageCast, member.getProfilePath());
        // Listeners are set on every bind, so a recycled holder acts on the member at its current
        // position. The member is passed under the extra key "cast".
        holder.binding.rootLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, CastDetailsActivity.class);
            intent.putExtra("cast", member);
            context.startActivity(intent);
        });
        holder.binding.rootLayout.setOnLongClickListener(new ToastLongClickListener2(holder, member, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One member; {@link #adapter} is the list it belongs to. */
    public static class CastViewHolder extends RecyclerView.ViewHolder {
        public final CastMemberAdapter adapter;
        public final CastItemBinding binding;

        /**
         * The holder's root is the binding's root view, so the binding's views live inside the
         * recycled item view.
         */
        public CastViewHolder(CastMemberAdapter adapter, CastItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
