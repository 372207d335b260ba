package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylario.R;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import app.media.MediaItem;
import app.util.AppUtils;
import dialogs.DialogWindowUtils;

/**
 * Report button of the movie details page: opens the report dialog (title, poster, text field);
 * sending goes through DialogActionListener action 4, which posts the text for the movie and
 * closes the dialog once the answer arrives; the close button closes it. kind is the creator's
 * case number, kept as given.
 */
public final class MediaActionListener implements View.OnClickListener {
    public final int kind;
    public final MovieDetailsActivity activity;
    public final MediaItem item;

    public MediaActionListener(int kind, MovieDetailsActivity activity, MediaItem item) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_report);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogWindowUtils.copyAttributes(dialog, layoutParams);
        layoutParams.gravity = 80;
        layoutParams.width = -1;
        layoutParams.height = -1;
        EditText editText = dialog.findViewById(R.id.et_post);
        TextView titleView = dialog.findViewById(R.id.movietitle);
        ImageView posterView = dialog.findViewById(R.id.image_movie_poster);
        titleView.setText(item.getTitle());
        AppUtils.loadImage(activity, posterView, item.getPosterPath());
        dialog.findViewById(R.id.view_report).setOnClickListener(new DialogActionListener(activity, editText, item.getId(), dialog, 4));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, kind));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
