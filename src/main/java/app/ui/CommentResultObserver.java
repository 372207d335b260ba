package app.ui;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.home.CommentsFragment;

/**
 * Answers a comment posted from the comments dialog: a result means the comment was taken, so it is
 * confirmed and the dialog closes; null (a failed post) keeps the dialog open with an error toast.
 * kind is the creator's case number, kept as given.
 */
public final class CommentResultObserver implements Observer<Object> {
    public final int kind;
    public final CommentsFragment fragment;
    public final Dialog dialog;

    public CommentResultObserver(int kind, CommentsFragment fragment, Dialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object result) {
        if (result == null) {
            Toast.makeText(fragment.requireActivity(), "Error posting the comment", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(fragment.requireActivity(), "Comment added successfully", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
