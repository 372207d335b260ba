/*
 * Builds an alert dialog from a Bundle of arguments and reports its button taps and its showing
 * through one static subject shared by every instance. newInstance packs the title, message,
 * layout and button labels through arguments. onCreateDialog unpacks them into an AlertDialog.
 * Each listener calls send, which pushes an Event tagged with the fragment's tag. Subscribers to
 * observeEvents must filter by that tag, since all dialogs publish to the same stream.
 */
package alerts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * An alert as a DialogFragment (title, message, optional layout, up to three buttons). Each
 * button and the dialog being shown is published as an Event carrying the fragment's tag, so the
 * screen that opened it reacts in one place (see observeEvents).
 */
public class BaseAlertDialog extends DialogFragment {

    private static final String TAG_TITLE = "title";
    private static final String TAG_MESSAGE = "message";
    private static final String TAG_LAYOUT = "layout";
    private static final String TAG_POSITIVE = "positive";
    private static final String TAG_NEGATIVE = "negative";
    private static final String TAG_NEUTRAL = "neutral";

    /**
     * A PublishSubject replays nothing, so a screen that subscribes after a tap misses that event;
     * being static, the stream outlives any single dialog.
     */
    private static final PublishSubject<Event> EVENTS = PublishSubject.create();

    /** What happened to the dialog. */
    public enum EventType {
        POSITIVE_BUTTON_CLICKED,
        NEGATIVE_BUTTON_CLICKED,
        NEUTRAL_BUTTON_CLICKED,
        DIALOG_SHOWN
    }

    /** One event of the dialog with the given tag. */
    public static class Event {
        public final String dialogTag;
        public final EventType type;

        public Event(String dialogTag, EventType type) {
            this.dialogTag = dialogTag;
            this.type = type;
        }
    }

    /** Events of all alert dialogs. */
    public static Observable<Event> observeEvents() {
        return EVENTS;
    }

    public static BaseAlertDialog newInstance(String title, String message, int layout,
                                              String positive, String negative, String neutral) {
        BaseAlertDialog dialog = new BaseAlertDialog();
        dialog.setArguments(arguments(title, message, layout, positive, negative, neutral));
        return dialog;
    }

    /**
     * Protected and static so subclasses can build the same bundle; a layout of 0 means no custom
     * view, and a null label means no button.
     */
    protected static Bundle arguments(String title, String message, int layout,
                                      String positive, String negative, String neutral) {
        Bundle args = new Bundle();
        args.putString(TAG_TITLE, title);
        args.putString(TAG_MESSAGE, message);
        args.putInt(TAG_LAYOUT, layout);
        args.putString(TAG_POSITIVE, positive);
        args.putString(TAG_NEGATIVE, negative);
        args.putString(TAG_NEUTRAL, neutral);
        return args;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reading from the arguments rather than from fields lets the dialog rebuild the same way
        // after the fragment is recreated.
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString(TAG_TITLE))
                .setMessage(args.getString(TAG_MESSAGE));
        int layout = args.getInt(TAG_LAYOUT);
        if (layout != 0) {
            // Inflated with a null parent because the builder attaches the view itself.
            View view = LayoutInflater.from(requireActivity()).inflate(layout, null);
            builder.setView(view);
        }
        if (args.getString(TAG_POSITIVE) != null) {
            builder.setPositiveButton(args.getString(TAG_POSITIVE),
                    (d, w) -> send(EventType.POSITIVE_BUTTON_CLICKED));
        }
        if (args.getString(TAG_NEGATIVE) != null) {
            builder.setNegativeButton(args.getString(TAG_NEGATIVE),
                    (d, w) -> send(EventType.NEGATIVE_BUTTON_CLICKED));
        }
        if (args.getString(TAG_NEUTRAL) != null) {
            builder.setNeutralButton(args.getString(TAG_NEUTRAL),
                    (d, w) -> send(EventType.NEUTRAL_BUTTON_CLICKED));
        }
        AlertDialog dialog = builder.create();
        // Published from the show listener so subscribers learn when the window is actually on
        // screen, not merely created.
        dialog.setOnShowListener(d -> send(EventType.DIALOG_SHOWN));
        return dialog;
    }

    private void send(EventType type) {
        // getTag is the tag the fragment was shown with, and it is null when the fragment was
        // shown without one.
        EVENTS.onNext(new Event(getTag(), type));
    }
}
