package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.streaming.StreamingetailsActivity;

import app.media.MediaItem;
import app.util.AppUtils;
import dialogs.DialogWindowUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Click listener of a details screen; kind picks the branch.
 * 9: the report button of a live channel's screen (owner the screen, item the channel): opens the
 * report dialog (title, poster, text field); sending posts the text as a report under the
 * channel's title and closes the dialog once the server answers; the close button closes it.
 */
public final class ItemClickHandlerTwo implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ItemClickHandlerTwo(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (kind != 9) {
            throw new IllegalStateException("No click action for kind " + kind);
        }
        StreamingetailsActivity activity = (StreamingetailsActivity) owner;
        MediaItem media = (MediaItem) item;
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
        String title = media.getTitle() != null ? media.getTitle() : media.getName();
        titleView.setText(title);
        AppUtils.loadImage(activity, posterView, media.getPosterPath());
        dialog.findViewById(R.id.view_report).setOnClickListener(v -> {
            if (editText.getText() == null) {
                return;
            }
            String token = activity.authManager.currentSession().getAccessToken();
            activity.repository.apiService.submitReport(token, title, editText.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state -> {
                        Toast.makeText(activity, R.string.fix7_report_sent, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }, error -> Toast.makeText(activity, R.string.fix7_report_failed, Toast.LENGTH_SHORT).show());
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
