/*
 * Shows the item's title in a short toast when a top-ten row is long-pressed. A null title is
 * shown as "null" by the string concatenation. Returning false leaves the long press unconsumed.
 */
package app.player.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.media.MediaItem;

public final class TitleLongClickListener2 implements View.OnLongClickListener {
	public final MediaItem media;
	public final TopTenAdapter.TopTenViewHolder owner;

	public TitleLongClickListener2(TopTenAdapter.TopTenViewHolder owner, MediaItem media) {
		super();
		this.owner = owner;
		this.media = media;
	}

	@Override
	public final boolean onLongClick(View v) {
		Context context = owner.adapter.context;
		Toast.makeText(context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
		return false;
	}
}
