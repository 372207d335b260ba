package com.sylario.ui.downloadmanager.ui.filemanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.clicks.DispatchingClickListener;

import com.applovin.exoplayer2.a.p_2;
import com.google.android.material.snackbar.Snackbar;
import com.sylario.R;

import filebrowser.FileManagerViewModel;

import filemanager.FileManagerConfig;

import files.FileBrowser;

/**
 * Picks a file or a folder on the device (or names a new file), as the {@link FileManagerConfig}
 * in the extra {@link #EXTRA_CONFIG} asks; the pick is returned as the activity's result.
 */
public class FileManagerDialog extends AppCompatActivity implements FileManagerAdapter.ClickListener {

    public static final String EXTRA_CONFIG = "config";

    public FileManagerBinding binding;
    public FileManagerViewModel viewModel;
    public FileBrowser browser;
    public FileManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FileManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(FileManagerViewModel.class);
        if (viewModel.browser == null) {
            Object config = getIntent().getSerializableExtra(EXTRA_CONFIG);
            viewModel.init(config instanceof FileManagerConfig ? (FileManagerConfig) config : new FileManagerConfig());
        }
        browser = viewModel.browser;
        adapter = new FileManagerAdapter(this);
        binding.fileList.setLayoutManager(new LinearLayoutManager(this));
        binding.fileList.setAdapter(adapter);
        binding.fileName.setVisibility(viewModel.config.showMode == 2 ? View.VISIBLE : View.GONE);
        binding.swipeRefreshLayout.setOnRefreshListener(new p_2(this, 0));
        binding.openSystemFileManager.setOnClickListener(new DispatchingClickListener(this, 1));
        viewModel.children.observe(this, items -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.currentPath.setText(browser.currentDir.path);
            adapter.submitItems(items);
        });
    }

    /** What the system file manager picked (DispatchingClickListener kind 1) is this screen's pick. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 1 && requestCode <= 3 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** Whether a new file's name was entered; shows the error on the field if not. */
    public boolean checkFileNameField() {
        if (binding.fileName.getText().toString().trim().isEmpty()) {
            binding.fileName.setError(getString(R.string.file_manager_empty_file_name));
            return false;
        }
        binding.fileName.setError(null);
        return true;
    }

    public void showPermissionDenied() {
        Snackbar.make(binding.coordinatorLayout, R.string.file_manager_permission_denied, Snackbar.LENGTH_SHORT).show();
    }

    public void showError(Exception error) {
        Snackbar.make(binding.coordinatorLayout, getString(R.string.file_manager_error, error.getMessage()), Snackbar.LENGTH_SHORT).show();
    }

    /** Remembers the folder now shown for the next time. */
    public void saveLastDirectory() {
        viewModel.saveLastDirectory();
    }
}
