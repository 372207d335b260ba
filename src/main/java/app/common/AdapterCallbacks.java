package app.common;

import android.view.View;

import androidx.databinding.ObservableBoolean;

/**
 * The variable of the shared media row layout (item_media): what the list that binds the rows
 * wants them to show. {@link #showLabels} follows the "show labels" setting; a row's label is
 * visible only while it is set.
 */
public class AdapterCallbacks {

    public final ObservableBoolean showLabels = new ObservableBoolean(true);

    /** The visibility a row's label takes now. */
    public int labelVisibility() {
        return showLabels.get() ? View.VISIBLE : View.GONE;
    }
}
