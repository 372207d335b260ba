/*
 * Inflates activity_file_manager and looks up the seven views the file manager screen works with
 * once, keeping them in final fields. A view whose id is missing from the layout stays null,
 * because findViewById returns null then.
 */
package com.sylario.ui.downloadmanager.ui.filemanager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylario.R;

/**
 * The views of the file manager screen that its code reads.
 */
public final class FileManagerBinding {

    public final View root;
    public final View coordinatorLayout;
    public final TextView currentPath;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView fileList;
    public final EditText fileName;
    public final Button openSystemFileManager;

    private FileManagerBinding(View root) {
        this.root = root;
        this.coordinatorLayout = root.findViewById(R.id.coordinator_layout);
        this.currentPath = root.findViewById(R.id.current_path);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.fileList = root.findViewById(R.id.file_list);
        this.fileName = root.findViewById(R.id.file_name);
        this.openSystemFileManager = root.findViewById(R.id.open_system_file_manager);
    }

    public static FileManagerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set root as content view
        // itself (FileManagerDialog passes it to setContentView).
        return new FileManagerBinding(inflater.inflate(R.layout.activity_file_manager, null, false));
    }
}
