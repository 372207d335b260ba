/*
 * Binds a list of Movie items into media cards for a RecyclerView, with one MediaViewHolder per
 * card built from MediaItemBinding. Binding reads the item at the given position and fills
 * subtitle, badges, rating, poster and label. It also picks the click and long-click listeners
 * from the item's type string. The public context and items fields are set from outside. Items
 * must be assigned before a card binds, and context before a poster loads.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaItemBinding;
import app.listeners.ActionClickListener2;
import app.listeners.DialogClickListener2;
import app.listeners.DispatchClickListener;
import app.media.Movie;
import app.util.AppUtils;

import com.sylario.R;

import java.util.List;
import java.util.Locale;

public final class MediaListAdapter2 extends RecyclerView.Adapter {

    public Context context;
    public List<Movie> items;

    @Override
    public final int getItemCount() {
        // A null list reports zero items, so nothing is bound until items is assigned.
        List list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        Locale locale = Locale.getDefault();
        MediaItemBinding binding = mediaViewHolder.binding;
        // Only right-to-left locales change the label background; in other locales the layout's
        // own background stays.
        if (AppUtils.isRtl(locale)) {
            binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        MediaListAdapter2 outer = MediaListAdapter2.this;
        Movie item = outer.items.get(i2);
        // Visibility is set on both branches because holders are recycled, and a previous item's
        // subtitle must not stay visible.
        if (item.getSubtitle() != null) {
            binding.subtitle.setText(item.getSubtitle());
            binding.subtitle.setVisibility(View.VISIBLE);
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }
        // The series badge is reset to hidden first, and only the serie and anime branches may
        // show it again. This keeps a recycled card from showing the badge of an earlier item.
        binding.seriesBadge.setVisibility(View.GONE);
        String type = item.getType();
        // Each known type wires its own long-click and click listener, and the numeric argument
        // passed to each listener is forwarded unchanged. A type other than movie, serie or anime
        // sets no title and no listeners, so the card keeps those left from its previous binding.
        if ("movie".equals(type)) {
            binding.itemLayout.setOnLongClickListener(new SerieLongClickListener(mediaViewHolder, item, 1));
            DialogClickListener2 clickListener = new DialogClickListener2(5, mediaViewHolder, item);
            binding.itemLayout.setOnClickListener(clickListener);
            binding.title.setText(item.getTitle());
        } else if ("serie".equals(type)) {
            binding.title.setText(item.getTitle());
            AnimeLongClickListener longClick = new AnimeLongClickListener(mediaViewHolder, item, 1);
            View card = binding.itemLayout;
            card.setOnLongClickListener(longClick);
            binding.itemLayout.setOnClickListener(new DispatchClickListener(6, mediaViewHolder, item));
            if (item.getSeriesFlag() == 1) {
                binding.seriesBadge.setVisibility(View.VISIBLE);
            }
        } else if ("anime".equals(type)) {
            binding.title.setText(item.getTitle());
            ToastLongClickListener longClick = new ToastLongClickListener(mediaViewHolder, item, 1);
            View card = binding.itemLayout;
            card.setOnLongClickListener(longClick);
            binding.itemLayout.setOnClickListener(new ActionClickListener2(7, mediaViewHolder, item));
            if (item.getSeriesFlag() == 1) {
                binding.seriesBadge.setVisibility(View.VISIBLE);
            }
        }
        // The status badge is set on both branches so a recycled card always matches the current
        // flag.
        if (item.getStatusFlag() == 1) {
            binding.statusBadge.setVisibility(View.VISIBLE);
        } else {
            binding.statusBadge.setVisibility(View.GONE);
        }
        // The vote average is halved for the rating bar and shown unhalved as text. For example,
        // 7.4 sets the bar to 3.7 and the text to "7.4".
        binding.ratingBar.setRating(item.getVoteAverage() / 2.0f);
        String rating = String.valueOf(item.getVoteAverage());
        binding.ratingText.setText(rating);
        // The poster is loaded with the adapter's context, so context must be non-null by the time
        // a card binds.
        AppUtils.loadImage(outer.context, binding.poster, item.getPosterPath());
        binding.label.setText(item.getLabel());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n2) {
        MediaItemBinding mediaItemBinding = MediaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new MediaViewHolder(mediaItemBinding);
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;

        public final MediaItemBinding binding;
        /** The enclosing adapter, as the long-click listener reads it. */
        public final MediaListAdapter2 outer = MediaListAdapter2.this;

        public MediaViewHolder(MediaItemBinding mediaItemBinding) {
            super(mediaItemBinding.getRoot());
            this.binding = mediaItemBinding;
        }
    }
}
