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

import downloads.DownloadQueueViewModel;
import downloads.DownloadsAdapter;

import entity.DownloadInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the download manager: the stored downloads, kept up to date as they change.
 */
public class DownloadsTab extends Fragment {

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
        viewModel = new ViewModelProvider(this).get(DownloadQueueViewModel.class);
        adapter = new DownloadsAdapter(new DownloadsAdapterListener(viewModel.engine));
        RecyclerView list = view.findViewById(R.id.download_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.empty_view);
        disposables.add(viewModel.observeDownloads()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new j0_2(this, 4)::accept));
    }

    /** Shows the downloads infos (a list of DownloadInfo). */
    public void showItems(List infos) {
        List<DownloadItem> items = new ArrayList<>();
        for (Object info : infos) {
            items.add(new DownloadItem((DownloadInfo) info));
        }
        adapter.submitList(items);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
