/*
 * Feeds a RecyclerView with cast members. Each row is inflated from the item_popular_casters
 * layout through data binding. Binding fills in the member's name, loads the profile image through
 * AppUtils and attaches a click handler. The context and items fields are public and set from
 * outside. A null items list is treated as empty, and all rows share one view type.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PopularCastersBinding;
import app.observers.ClickHandlerTwo;
import app.util.AppUtils;

import com.sylario.R;

import model.cast.CastMember;

import java.util.List;

public final class CastersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<CastMember> items;

    /**
     * Keeps the row's binding so that each bind reuses the inflated views instead of looking them
     * up again.
     */
    public final class CasterViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final PopularCastersBinding binding;

        public CasterViewHolder(PopularCastersBinding popularCastersBinding) {
            super(popularCastersBinding.getRoot());
            this.binding = popularCastersBinding;
        }
    }

    /**
     * Returns 0 while items is still null, so the list can be attached and show nothing before
     * data arrives.
     */
    public final int getItemCount() {
        List<CastMember> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CasterViewHolder casterViewHolder = (CasterViewHolder) viewHolder;
        CastersAdapter castersAdapter = this;
        // RecyclerView passes only positions below getItemCount, so items is non-null whenever
        // this runs.
        CastMember castMember = castersAdapter.items.get(i);
        PopularCastersBinding popularCastersBinding = casterViewHolder.binding;
        popularCastersBinding.nameText.setText(castMember.getName());
        AppUtils.loadImage(castersAdapter.context, popularCastersBinding.profileImage, castMember.getProfilePath());
        // A new listener is attached on every bind and replaces the one from the row's previous
        // member. A recycled row therefore acts on the member it shows now.
        popularCastersBinding.itemLayout.setOnClickListener(new ClickHandlerTwo(5, casterViewHolder, castMember));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        DataBinderMapperImpl mapper = androidx.databinding.g_2.a;
        // attachToParent is false because RecyclerView adds the row itself. Attaching here would
        // add the view to the parent twice.
        return new CasterViewHolder((PopularCastersBinding) DataBindingUtil.inflate(from, R.layout.item_popular_casters, viewGroup, false));
    }
}
