package casts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CastItemBinding;
import app.clicks.ClickHandler;
import app.util.AppUtils;

import com.sylario.R;

import model.cast.CastMember;

import java.util.List;

/**
 * The cast of a title: each member's picture and name; a tap opens the member's details
 * (ClickHandler kind 6). context and items are set before the list is bound.
 */
public final class CastListAdapter extends RecyclerView.Adapter<CastListAdapter.CastViewHolder> {
    public Context context;
    public List<CastMember> items;

    /** One cast member; {@link #outer} is the adapter it belongs to. */
    public final class CastViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final CastItemBinding binding;
        public final CastListAdapter outer = CastListAdapter.this;

        public CastViewHolder(CastItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CastItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_cast, parent, false);
        return new CastViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        CastMember cast = items.get(position);
        holder.binding.castName.setText(cast.getName());
        AppUtils.loadImage(context, holder.binding.imageCast, cast.getProfilePath());
        holder.binding.rootLayout.setOnClickListener(new ClickHandler(6, holder, cast));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
