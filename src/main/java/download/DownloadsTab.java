/*
 * Fragment that wires its list when the view is created. It gets a DownloadQueueViewModel scoped
 * to itself and picks the parent queue's menu listener, or a fallback that talks to the engine. It
 * then subscribes to the view model's download stream. showItems filters a list of DownloadInfo
 * down to this tab's kind and hands the rows to the adapter. The subscription is cleared when the
 * view is destroyed.
 */
package download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadItem;

import com.applovin.exoplayer2.a.j0_2;
import com.sylario.R;

import downloads.DownloadQueueFragment;
import downloads.DownloadQueueViewModel;
import downloads.DownloadsAdapter;

import engine.DownloadEngine;

import entity.DownloadInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the download manager: the stored downloads of one kind (argument {@link #ARG_KIND}:
 * queued, running or finished), kept up to date as they change. Its rows' menus go to the
 * download queue that holds it.
 */
public class DownloadsTab extends Fragment {

    /**
     * Argument key whose int value is one of QUEUED, RUNNING or FINISHED.
     */
    public static final String ARG_KIND = "kind";
    /** Waiting, paused or failed downloads. */
    public static final int QUEUED = 0;
    public static final int RUNNING = 1;
    public static final int FINISHED = 2;

    /**
     * The kind is kept in the arguments, which the system restores when it recreates the fragment
     * through the no-argument constructor.
     */
    public static DownloadsTab newInstance(int kind) {
        DownloadsTab tab = new DownloadsTab();
        Bundle args = new Bundle();
        args.putInt(ARG_KIND, kind);
        tab.setArguments(args);
        return tab;
    }

    public DownloadQueueViewModel viewModel;
    public DownloadsAdapter adapter;
    public View emptyView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloads_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing this as the owner scopes the view model to this fragment, so each tab holds its
        // own instance rather than sharing the parent's.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(DownloadQueueViewModel.class);
        // When the parent is not a DownloadQueueFragment, row actions go straight to this view
        // model's engine.
        adapter = new DownloadsAdapter(getParentFragment() instanceof DownloadQueueFragment
                ? ((DownloadQueueFragment) getParentFragment()).menuListener
                : new DownloadsAdapterListener(viewModel.engine));
        RecyclerView list = view.findViewById(R.id.download_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.empty_view);
        // The stream is subscribed on the io scheduler and observed on the main thread, because
        // the adapter and the empty view must be touched on the UI thread.
        disposables.add(viewModel.observeDownloads()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new j0_2(this, 4)::accept));
    }

    /** Shows the downloads of this list's kind among infos (a list of DownloadInfo). */
    public void showItems(List infos) {
        // Missing arguments fall back to QUEUED. QUEUED is 0, which is also what getInt returns
        // for an absent key.
        int kind = getArguments() != null ? getArguments().getInt(ARG_KIND) : QUEUED;
        List<DownloadItem> items = new ArrayList<>();
        for (Object info : infos) {
            // Each element is cast to DownloadInfo, so any other element type throws
            // ClassCastException.
            if (kindOf((DownloadInfo) info) == kind) {
                items.add(new DownloadItem((DownloadInfo) info));
            }
        }
        adapter.submitList(items);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only STATUS_SUCCESS counts as finished and only STATUS_RUNNING as running. Every other code,
     * STATUS_PENDING included, falls to QUEUED.
     */
    private static int kindOf(DownloadInfo info) {
        if (info.statusCode == DownloadEngine.STATUS_SUCCESS) {
            return FINISHED;
        }
        return info.statusCode == DownloadEngine.STATUS_RUNNING ? RUNNING : QUEUED;
    }

    @Override
    public void onDestroyView() {
        // clear disposes the subscription but leaves the CompositeDisposable usable, so
        // onViewCreated can add a new one when the view is recreated.
        disposables.clear();
        super.onDestroyView();
    }
}
