package downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadItem;

import com.applovin.exoplayer2.a.p_2;
import com.sylario.R;

import dialogs.AlertDialogFragment;

import download.DownloadsAdapterListener;

import entity.DownloadInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The download queue: every stored download; deleting one asks first, with the choice to delete
 * its file too (the answer arrives as an {@link AlertDialogFragment} event).
 */
public class DownloadQueueFragment extends Fragment {

    /** The request code of the queue's dialogs. */
    public static final int REQUEST_CODE = 1;
    private static final String DELETE_DIALOG_TAG = "delete_download_dialog";

    public DownloadQueueViewModel viewModel;
    public DownloadsAdapter adapter;
    public DialogFragment deleteDialog;
    /** The download the delete dialog asks about. */
    public DownloadInfo downloadToDelete;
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
        adapter = new DownloadsAdapter(new DownloadsAdapterListener(viewModel.engine) {
            @Override
            public void onMenuItemSelected(int menuId, DownloadItem item) {
                if (menuId == R.id.download_delete) {
                    confirmDelete(item.info);
                } else {
                    super.onMenuItemSelected(menuId, item);
                }
            }
        });
        RecyclerView list = view.findViewById(R.id.download_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        View emptyView = view.findViewById(R.id.empty_view);
        deleteDialog = (DialogFragment) getChildFragmentManager().findFragmentByTag(DELETE_DIALOG_TAG);
        disposables.add(AlertDialogFragment.observeEvents().subscribe(new p_2(this, 8)::accept));
        disposables.add(viewModel.observeDownloads()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infos -> {
                    List<DownloadItem> items = new ArrayList<>();
                    for (DownloadInfo info : infos) {
                        items.add(new DownloadItem(info));
                    }
                    adapter.submitList(items);
                    emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }));
    }

    /** Asks whether info should be deleted. */
    public void confirmDelete(DownloadInfo info) {
        downloadToDelete = info;
        deleteDialog = AlertDialogFragment.newInstance(getString(R.string.download_delete_title),
                getString(R.string.download_delete_message), R.layout.dialog_delete_download,
                getString(R.string.download_delete_ok), getString(R.string.download_delete_cancel), null);
        deleteDialog.show(getChildFragmentManager(), DELETE_DIALOG_TAG);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
