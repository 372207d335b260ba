/*
 * Lets the user browse titles by genre or by network. Choosing a tab fetches that kind's names
 * from the server through the view model's api service and shows them in a horizontal row. A tap
 * on a name builds a new paged source keyed by the current kind and that name's id, and the grid
 * observes it. The kind field is state shared between the two steps: loadNames sets it and open
 * reads it. Requests are held in the view model's composite disposable, and the paged list is tied
 * to the view lifecycle.
 */
package genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.pagination.PageDataSourceFactory;

import com.applovin.exoplayer2.a.p_2;
import com.google.android.material.tabs.TabLayout;
import com.sylario.R;
import com.sylario.di.Injectable;
import com.sylario.ui.viewmodels.NetworksViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import settings.SettingsProvider;

/**
 * Browsing by genre or by network: the genres (or networks) from the server in a row, and the
 * titles of the one picked, paged from the server as the grid scrolls (app.pagination).
 */
public class BrowseFragment extends Fragment implements Injectable {

    /** Titles asked for per page. */
    private static final int PAGE_SIZE = 2;

    /**
     * These are injected before attach because the fragment is Injectable, so both are ready by
     * onViewCreated.
     */
    @Inject public SettingsProvider settingsProvider;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    public NetworksViewModel viewModel;
    public final NamesAdapter namesAdapter = new NamesAdapter();
    public final TitlesAdapter titlesAdapter = new TitlesAdapter();
    /** The titles of the picked genre or network. */
    public LiveData<PagedList<MediaItem>> titles;
    /**
     * This is the kind of the names now in the row, and open joins it with an id to form the
     * source key; for example, kind "genres" and id 12 give "genres/12".
     */
    private String kind = "genres";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it and its disposables survive a view
        // rebuild but not the fragment itself.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NetworksViewModel.class);
        RecyclerView names = view.findViewById(R.id.browse_names);
        names.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        names.setAdapter(namesAdapter);
        RecyclerView grid = view.findViewById(R.id.browse_titles);
        // Titles are shown three per grid row.
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        grid.setAdapter(titlesAdapter);
        TabLayout tabs = view.findViewById(R.id.browse_tabs);
        tabs.addTab(tabs.newTab().setText(R.string.library_genres));
        tabs.addTab(tabs.newTab().setText(R.string.library_networks));
        // Only a change of selection reloads; reselecting the current tab leaves the row as it is.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadNames(tab.getPosition() == 0 ? "genres" : "networks");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is added after the tabs, so the first row is loaded directly here.
        loadNames("genres");
    }

    /** Reads the genres or the networks from the server into the row. */
    private void loadNames(String kind) {
        // The kind is remembered here for open, which builds the titles key from it.
        this.kind = kind;
        // The request runs on the io scheduler and delivers on the main thread, because
        // namesAdapter.show changes adapter data.
        viewModel.compositeDisposable.add(viewModel.repository.apiService.getBrowseList(kind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(namesAdapter::show, error -> new p_2(viewModel, 0).accept(error)));
    }

    /** Shows the titles of a genre or network, page by page. */
    private void open(GenreItem item) {
        // The old list's observers are removed first, so a late page from the previous name cannot
        // overwrite the grid.
        if (titles != null) {
            titles.removeObservers(getViewLifecycleOwner());
        }
        // Each page holds PAGE_SIZE titles and the first load is the same size. The next page is
        // asked for when the grid is one item from the end, and with placeholders off the grid
        // grows only as pages arrive.
        titles = new LivePagedListBuilder<>(new PageDataSourceFactory(kind + "/" + item.getId(), settingsProvider),
                new PagedList.Config.Builder().setPageSize(PAGE_SIZE).setInitialLoadSizeHint(PAGE_SIZE)
                        .setPrefetchDistance(1).setEnablePlaceholders(false).build()).build();
        // The list is observed with the view lifecycle owner, so pages stop arriving once the view
        // is destroyed; submitList diffs the lists with the adapter's callback.
        titles.observe(getViewLifecycleOwner(), titlesAdapter::submitList);
    }

    /** The genres or networks row; a tap shows that one's titles. */
    public final class NamesAdapter extends RecyclerView.Adapter<RowHolder> {
        public final List<GenreItem> items = new ArrayList<>();

        /**
         * The whole row is replaced; names must not be null, since addAll rejects null.
         */
        void show(List<GenreItem> names) {
            items.clear();
            items.addAll(names);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            GenreItem item = items.get(position);
            holder.title.setText(item.getName());
            // The lambda captures this item, so a recycled row opens the name it now shows.
            holder.itemView.setOnClickListener(v -> open(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** The paged titles. */
    public static final class TitlesAdapter extends PagedListAdapter<MediaItem, RowHolder> {

        TitlesAdapter() {
            // Identity and content are both judged by id alone, so two items with the same id
            // count as unchanged and are not bound again.
            super(new DiffUtil.ItemCallback<MediaItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MediaItem oldItem, @NonNull MediaItem newItem) {
                    return oldItem.getId().equals(newItem.getId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull MediaItem oldItem, @NonNull MediaItem newItem) {
                    return oldItem.getId().equals(newItem.getId());
                }
            });
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            MediaItem item = getItem(position);
            // getItem may give null while paging, and then the row shows no title.
            holder.title.setText(item == null ? null : item.getTitle());
        }
    }

    /** One name or title. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        RowHolder(View view) {
            super(view);
            // Both adapters inflate the history row layout and read its history_title view.
            title = view.findViewById(R.id.history_title);
        }
    }
}
