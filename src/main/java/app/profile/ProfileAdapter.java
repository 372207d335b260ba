package app.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.casters.CasterItem;
import app.listeners.ClickHandler;

import com.sylario.R;

import repository.MediaRepository;

import settings.SettingsProvider;

import java.util.List;

/**
 * The genres of a profile as a row of names. A tap (app.listeners.ClickHandler kind 5) sets
 * {@link #genreId} and shows that genre's movies, loaded through {@link #mediaRepository} with the
 * API key of {@link #settingsManager} (see ProfileMapper).
 */
public final class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileGenreViewHolder> {
    public Context context;
    public MediaRepository mediaRepository;
    public SettingsProvider settingsManager;
    public List<CasterItem> items;
    public final MutableLiveData<String> genreId = new MutableLiveData<>();

    /** One genre; {@link #outer} is the adapter it belongs to. */
    public final class ProfileGenreViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ProfileAdapter outer = ProfileAdapter.this;

        public ProfileGenreViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }

    @Override
    public ProfileGenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProfileGenreViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_profile_genre, parent, false));
    }

    @Override
    public void onBindViewHolder(ProfileGenreViewHolder holder, int position) {
        CasterItem genre = items.get(position);
        holder.name.setText(genre.getName());
        holder.name.setOnClickListener(new ClickHandler(5, holder, genre));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
