package genres;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.GenreMoviesAdapter;
import app.binding.ItemBinding;
import app.listeners.ActionClickListener2;

import java.util.List;

import repository.MediaRepository;
import settings.SettingsProvider;

/**
 * A list of genres; a tap opens a bottom dialog with that genre's titles in a four-column grid
 * (ActionClickListener2 kind 16): the genre id goes to {@link #genreQuery}, which is mapped to
 * the genre's first page, and the page fills {@link #moviesAdapter}. The context must be a
 * BaseActivity (it observes the page).
 */
public final class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> {

    public final Context context;
    public final MediaRepository mediaRepository;
    public final SettingsProvider settingsManager;
    /** The genre id the dialog shows, as text. */
    public final MutableLiveData<String> genreQuery = new MutableLiveData<>();
    /** The dialog's grid of titles, shared by every genre of the list. */
    public final GenreMoviesAdapter moviesAdapter;
    public List<GenreItem> items;

    public GenreAdapter(Context context, MediaRepository mediaRepository, SettingsProvider settingsManager) {
        this.context = context;
        this.mediaRepository = mediaRepository;
        this.settingsManager = settingsManager;
        this.moviesAdapter = new GenreMoviesAdapter(context);
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenreViewHolder(this, ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(GenreViewHolder holder, int position) {
        GenreItem genre = items.get(position);
        holder.binding.title.setText(genre.getName());
        holder.binding.title.setOnClickListener(new ActionClickListener2(16, holder, genre));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** One genre row. */
    public static final class GenreViewHolder extends RecyclerView.ViewHolder {
        public static int viewType;
        public final GenreAdapter outer;
        public final ItemBinding binding;

        public GenreViewHolder(GenreAdapter outer, ItemBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
