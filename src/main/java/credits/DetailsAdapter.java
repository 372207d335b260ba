package credits;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import model.cast.CastMember;

import settings.SettingsProvider;

/**
 * The cast of a title on its details screen: a photo and a name per member; a click opens the
 * member's page. The photo is at the address the server gives.
 */
public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.CastViewHolder> {

    /** The cast member's page (named, as it is built with the screens that link to it). */
    private static final String CAST_SCREEN = "com.sylario.ui.casts.CastDetailsActivity";

    public final SettingsProvider settingsManager;
    public final Context context;
    /** Whether the cast came with the title (full photo addresses) rather than from TMDB. */
    public final boolean local;
    public List<CastMember> items = new ArrayList<>();

    public DetailsAdapter(SettingsProvider settingsManager, Context context, boolean local) {
        this.settingsManager = settingsManager;
        this.context = context;
        this.local = local;
    }

    /** Shows these members, replacing the ones shown. */
    public void setItems(List<CastMember> cast) {
        this.items = cast != null ? cast : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        CastMember member = items.get(position);
        holder.name.setText(member.getName());
        AppUtils.loadImage(context, holder.photo, member.getProfilePath());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent().setClassName(context, CAST_SCREEN);
            intent.putExtra("cast", member);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One cast row. */
    public static class CastViewHolder extends RecyclerView.ViewHolder {

        public final ImageView photo;
        public final TextView name;

        public CastViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.imageCast);
            name = view.findViewById(R.id.castName);
        }
    }
}
