package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

/**
 * A preview card: while its content loads the loading layout shows; once it has loaded the content
 * layout is revealed.
 */
public class PreviewViewHolder extends RecyclerView.ViewHolder {

    /** The card's two layouts, found by id in the card's view. */
    public static final class Binding {
        public final View contentLayout;
        public final View loadingLayout;

        public Binding(View root) {
            contentLayout = root.findViewById(R.id.contentLayout);
            loadingLayout = root.findViewById(R.id.loadingLayout);
        }
    }

    public final Binding binding;

    public PreviewViewHolder(View itemView) {
        super(itemView);
        binding = new Binding(itemView);
    }
}
