/*
 * Hosts the three download lists and routes their bulk and row-menu actions to the view model's
 * engine. onCreate must run before the view is built: it creates the view model and the menu
 * listener, which diverts the delete item into a confirmation dialog and passes every other item
 * to DownloadsAdapterListener. onViewCreated adds the three DownloadsTab children on a first
 * creation only, wires the pause and resume buttons, and subscribes to dialog events while the
 * view lives. downloadToDelete is the state that confirmDelete and the dialog-event handler share.
 */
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

import app.download.DownloadItem;

import com.applovin.exoplayer2.a.l_2;
import com.applovin.exoplayer2.a.p_2;
import com.sylario.R;

import dialogs.AlertDialogFragment;

import download.DownloadsAdapterListener;
import download.DownloadsTab;

import entity.DownloadInfo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The download queue: the queued, running and finished downloads, each in a {@link DownloadsTab};
 * the selected ones are paused or resumed together (l_2); deleting one asks first, with the
 * choice to delete its file too (the answer arrives as an {@link AlertDialogFragment} event).
 */
public class DownloadQueueFragment extends Fragment {

    /**
     * The dialog is shown under this tag so that onViewCreated can find it again after the
     * fragment is recreated.
     */
    private static final String DELETE_DIALOG_TAG = "delete_download_dialog";
    /**
     * Index i holds the container for DownloadsTab.newInstance(i), so 0 is queued, 1 running and 2
     * finished; updateSelected walks the same containers.
     */
    private static final int[] CONTAINERS = {R.id.queued_container, R.id.running_container, R.id.finished_container};

    public DownloadQueueViewModel viewModel;
    /** What the lists' row menus do: pause or resume, or delete after asking. */
    public DownloadsAdapterListener menuListener;
    public DialogFragment deleteDialog;
    /** The download the delete dialog asks about. */
    public DownloadInfo downloadToDelete;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model, and with it the engine, belongs to this fragment and outlives
        // configuration changes; the factory supplies the Application that
        // DownloadQueueViewModel's constructor needs.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(DownloadQueueViewModel.class);
        menuListener = new DownloadsAdapterListener(viewModel.engine) {
            @Override
            public void onMenuItemSelected(int menuId, DownloadItem item) {
                if (menuId == R.id.download_delete) {
                    confirmDelete(item.info);
                } else {
                    super.onMenuItemSelected(menuId, item);
                }
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_queue, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a saved state the child fragment manager restores the tabs itself; adding them
        // again would put a second tab in each container.
        if (savedInstanceState == null) {
            for (int kind = 0; kind < CONTAINERS.length; kind++) {
                getChildFragmentManager().beginTransaction().add(CONTAINERS[kind], DownloadsTab.newInstance(kind)).commit();
            }
        }
        view.findViewById(R.id.pause_selected).setOnClickListener(v -> updateSelected(false));
        view.findViewById(R.id.resume_selected).setOnClickListener(v -> updateSelected(true));
        // After recreation this finds the dialog that is still attached; on a first creation it is
        // null until confirmDelete runs.
        deleteDialog = (DialogFragment) getChildFragmentManager().findFragmentByTag(DELETE_DIALOG_TAG);
        // The subscription is kept in disposables and cleared in onDestroyView, so events reach
        // this fragment only while it has a view.
        disposables.add(AlertDialogFragment.observeEvents().subscribe(new p_2(this, 8)::accept));
    }

    /** Resumes (resume true) or pauses the selected downloads of every list. */
    private void updateSelected(boolean resume) {
        for (int container : CONTAINERS) {
            DownloadsTab tab = (DownloadsTab) getChildFragmentManager().findFragmentById(container);
            // The selection is read before it is cleared below; clearing it and calling
            // notifyDataSetChanged rebinds every row, so each check box is unchecked again.
            new l_2(tab.adapter, resume).accept(tab.adapter.selectedInfos());
            tab.adapter.selected.clear();
            tab.adapter.notifyDataSetChanged();
        }
    }

    /** Asks whether info should be deleted. */
    public void confirmDelete(DownloadInfo info) {
        // Set before the dialog shows, so the field names the download the answer is about; a
        // second call replaces it.
        downloadToDelete = info;
        deleteDialog = AlertDialogFragment.newInstance(getString(R.string.download_delete_title),
                getString(R.string.download_delete_message), R.layout.dialog_delete_download,
                getString(R.string.download_delete_ok), getString(R.string.download_delete_cancel), null);
        deleteDialog.show(getChildFragmentManager(), DELETE_DIALOG_TAG);
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so the next onViewCreated can
        // subscribe again.
        disposables.clear();
        super.onDestroyView();
    }
}
