/*
 * Shows a horizontal list of content cards. onCreateViewHolder inflates item_share and gives each
 * holder a reference back to this adapter. onBindViewHolder casts the entry at the position to
 * ContentInfo and lets the holder set the card's title and its click listener. items is a raw list
 * filled from outside, so every entry must be a ContentInfo or binding fails.
 */
package share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ui.DialogClickListener;

import com.sylario.R;

import content.ContentInfo;

import java.util.ArrayList;
import java.util.List;

import settings.SettingsProvider;

/**
 * The home row of shared content: each card opens its link (DialogClickListener kind 5).
 */
public class ShareScreen extends RecyclerView.Adapter<ShareScreen.ShareAction> {

    /** The row's content, set by the home page (PlansObserver kind 2). */
    public List items = new ArrayList<>();
    public SettingsProvider settingsProvider;

    @NonNull
    @Override
    public ShareAction onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false);
        return new ShareAction(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareAction holder, int position) {
        // A non-ContentInfo entry in the raw list throws ClassCastException here.
        holder.bind((ContentInfo) items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so items set to null shows 0 cards instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * One content card.
     */
    public static final class ShareAction extends RecyclerView.ViewHolder {
        /** Kind of the click that opens a card's content. */
        public static final int TYPE = 5;

        public final ShareScreen screen;
        public final TextView title;

        public ShareAction(ShareScreen screen, View itemView) {
            super(itemView);
            this.screen = screen;
            this.title = itemView.findViewById(R.id.share_title);
        }

        void bind(ContentInfo content) {
            Context context = itemView.getContext();
            title.setText(content.getTitle());
            // A new listener is set on every bind, so a recycled card opens the content it now
            // shows rather than the content it showed before.
            itemView.setOnClickListener(new DialogClickListener(TYPE, this, content, context));
        }
    }
}
