/*
 * Each edit of the query box is pushed, trimmed, into a subject, and an Rx chain built in
 * onViewCreated turns those edits into searches. The chain waits for a pause in typing, drops
 * blank and repeated queries, maps each query through j0_2 and hands the newest result to
 * showResults on the main thread. showResults fills the three-column grid and shows or hides the
 * empty label. The chain lives from onViewCreated until onDestroyView stops it, together with the
 * views it writes to.
 */
package search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.j0_2;
import com.sylario.R;
import com.sylario.di.Injectable;
import com.sylario.ui.viewmodels.SearchViewModel;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.auth.AuthManager;
import app.home.MediaGridAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import t9.SuggestResult;
import w4.ListData;

/**
 * The search tab: as the user types, the titles matching the query are asked of the server (with
 * the signed-in user's token) and shown in a grid; a newer query replaces the pending one.
 */
public class SearchTabFragment extends Fragment implements Injectable {

    /** Time the user may pause typing before the query is sent. */
    private static final long TYPING_PAUSE_MS = 400;

    @Inject public AuthManager authManager;
    /**
     * Must be set before onViewCreated runs, which builds the view model from it.
     */
    @Inject public ViewModelProvider.Factory viewModelFactory;
    public SearchViewModel searchViewModel;

    /**
     * Receives every trimmed query, empty ones included; the chain drops the empty ones.
     */
    private final PublishSubject<String> queries = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created once per fragment, so the same adapter is reattached whenever the view is recreated.
     */
    private final MediaGridAdapter adapter = new MediaGridAdapter(true);
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the fragment rather than its view, so the same view model comes back after
        // view recreation.
        searchViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);
        emptyView = view.findViewById(R.id.search_empty);
        RecyclerView results = view.findViewById(R.id.search_results);
        results.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        results.setAdapter(adapter);
        EditText queryInput = view.findViewById(R.id.search_query);
        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes "cat " equal "cat", so distinctUntilChanged drops the second one.
                // Typing c, ca, cat quickly sends all three here, but debounce passes only "cat",
                // once 400 ms go by with no further edit.
                queries.onNext(s.toString().trim());
            }
        });
        // A failed search shows no results; retry keeps listening for the next query.
        disposables.add(queries.debounce(TYPING_PAUSE_MS, TimeUnit.MILLISECONDS)
                .filter(query -> !query.isEmpty())
                .distinctUntilChanged()
                .switchMap(new j0_2(this, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> showResults(null))
                .retry()
                .subscribe(result -> showResults((SuggestResult) result)));
    }

    /**
     * A null result and a result with no search list both become an empty list, so the grid clears
     * and the label shows. The chain calls this with null on error.
     */
    private void showResults(@Nullable SuggestResult result) {
        ListData<Object> items = new ListData<>(result == null || result.getSearch() == null
                ? Collections.emptyList() : result.getSearch());
        adapter.submitData(items);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the chain but leaves the container reusable for the next onViewCreated.
        // Without it, a late result would write to views that are already gone.
        disposables.clear();
        super.onDestroyView();
    }
}
