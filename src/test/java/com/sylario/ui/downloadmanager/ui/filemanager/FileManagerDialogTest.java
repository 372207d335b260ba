/*
 * Tests the in-app file picker activity under Robolectric. open passes a FileManagerConfig with
 * the given showMode as the EXTRA_CONFIG extra, runs the activity to resumed and drains the main
 * looper so that its list fills. tap finds a row by its file_name text, clicks it and drains the
 * looper again, so the click's work finishes before the test asserts. One test walks into a folder
 * and picks a file; the other hands off to the system document-tree picker and returns its result.
 */
package com.sylario.ui.downloadmanager.ui.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

import filemanager.FileManagerConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FileManagerDialogTest {

    static FileManagerDialog open(int showMode) {
        FileManagerConfig config = new FileManagerConfig();
        config.showMode = showMode;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileManagerDialog.class).putExtra(FileManagerDialog.EXTRA_CONFIG, config);
        FileManagerDialog dialog = Robolectric.buildActivity(FileManagerDialog.class, intent).setup().get();
        // Posted work, such as filling the listing, runs only when the paused main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Taps the row named name. */
    static void tap(FileManagerDialog dialog, String name) {
        RecyclerView list = dialog.binding.fileList;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows already laid out have a holder here, so the listing has to fit the list's
            // first layout.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (name.contentEquals(((TextView) row.itemView.findViewById(R.id.file_name)).getText())) {
                row.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No row " + name);
    }

    @Test
    public void aFileIsPickedAfterOpeningItsFolder() throws Exception {
        File downloads = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // A Movies folder holding one empty file, inside the app's external Downloads directory,
        // gives the picker something to open.
        File clip = new File(new File(downloads, "Movies"), "clip.mp4");
        clip.getParentFile().mkdirs();
        clip.createNewFile();
        FileManagerDialog dialog = open(0);

        tap(dialog, "Movies");
        // Opening a folder shows its canonical path in the header.
        assertEquals(clip.getParentFile().getCanonicalPath(), dialog.binding.currentPath.getText().toString());
        tap(dialog, "clip.mp4");

        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // The returned data is a file Uri under the canonical folder path, so the expected Uri is
        // built the same way.
        assertEquals(Uri.fromFile(new File(clip.getParentFile().getCanonicalPath(), "clip.mp4")), shadowOf(dialog).getResultIntent().getData());
    }

    @Test
    public void aFolderIsPickedInTheSystemFileManager() {
        FileManagerDialog dialog = open(1);

        dialog.binding.openSystemFileManager.performClick();

        ShadowActivity.IntentForResult picker = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies");
        // Sending a tree Uri back as the picker's OK result makes the dialog finish and return
        // that same Uri.
        shadowOf(dialog).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(folder));
        assertTrue(dialog.isFinishing());
        assertEquals(folder, shadowOf(dialog).getResultIntent().getData());
    }
}
