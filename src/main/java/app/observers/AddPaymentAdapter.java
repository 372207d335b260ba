/*
 * Shows cast members as a grid of cells. The list is diffed first by id and then by equality. Each
 * cell is inflated from its binding and filled with the member's name and photo. A tap opens the
 * member's details through ClickHandlerTwo kind 5.
 */
package app.observers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ResultAdapter;
import app.auth.AuthManager;
import app.binding.PopularCastersBinding;
import app.util.AppUtils;
import model.cast.CastMember;

/**
 * The grid of all cast members in the profile's casters dialog: each cell shows the photo and
 * name, and a tap opens the cast member.
 */
public final class AddPaymentAdapter extends ResultAdapter {

    /** Cast members are the same row when their ids match. */
    public static final DiffUtil.ItemCallback<CastMember> DIFF_CALLBACK = new DiffUtil.ItemCallback<CastMember>() {
        @Override
        public boolean areItemsTheSame(CastMember oldItem, CastMember newItem) {
            // Rows match by id alone, so an edited member keeps its cell and is only rebound when
            // areContentsTheSame sees a change.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(CastMember oldItem, CastMember newItem) {
            // Content changes are judged by CastMember.equals.
            return oldItem.equals(newItem);
        }
    };

    public final Context context;
    public final AuthManager authManager;

    public AddPaymentAdapter(Context context, AuthManager authManager) {
        // The diff rules go to ResultAdapter, whose getItem supplies the rows bound below.
        super(DIFF_CALLBACK);
        this.context = context;
        this.authManager = authManager;
    }

    /** One cast member cell. */
    public static final class CasterHolder extends RecyclerView.ViewHolder {
        public final PopularCastersBinding binding;

        public CasterHolder(PopularCastersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the cell itself.
        return new CasterHolder(PopularCastersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CasterHolder holder = (CasterHolder) viewHolder;
        // getItem hands back the row's item untyped, so it is cast to CastMember here.
        CastMember castMember = (CastMember) getItem(position);
        holder.binding.nameText.setText(castMember.getName());
        AppUtils.loadImage(context, holder.binding.profileImage, castMember.getProfilePath());
        // Each bind sets a new listener with this position's member, so a recycled cell opens the
        // member it now shows.
        holder.binding.itemLayout.setOnClickListener(new ClickHandlerTwo(5, holder, castMember));
    }
}
