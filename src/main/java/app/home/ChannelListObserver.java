/*
 * Keeps two home rows in step with the LiveData this observer is registered on, choosing the row
 * by mode. Mode 0 takes a plain list, reverses a copy of it and gives it to the fragment's
 * continue adapter. Any other mode takes a CommentsResponse and gives its media items to the
 * fragment's media adapter. After each update the row's container and divider are hidden when the
 * adapter is empty and shown otherwise, so an empty emission removes the whole row. The adapters
 * and binding are read from the fragment on every call, so they must exist before the first
 * emission arrives.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.sylario.R;

import app.player.ui.MediaListAdapter;
import app.stream.DownloadScreen;
import app.media.MediaItem;
import responses.CommentsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChannelListObserver implements Observer<Object> {
    /**
     * Picks the branch in onChanged: 0 is the continue-watching row, and every other value is the
     * media row.
     */
    public final int mode;
    public final HomeFragment2 fragment;

    public ChannelListObserver(HomeFragment2 homeFragment2, int i) {
        this.mode = i;
        this.fragment = homeFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            default:
                CommentsResponse commentsResponse = (CommentsResponse) obj;
                MediaListAdapter mediaListAdapter = fragment.mediaAdapter;
                List<MediaItem> mediaItems = commentsResponse.getMediaItems();
                FragmentActivity activity = fragment.requireActivity();
                // Items and context are assigned before notifyDataSetChanged so the redraw binds
                // the new list with the current activity.
                mediaListAdapter.items = mediaItems;
                mediaListAdapter.context = activity;
                mediaListAdapter.notifyDataSetChanged();

                // The count is read after the adapter has taken the new list, so a response with
                // no media items hides both the container and its divider.
                if (fragment.mediaAdapter.getItemCount() == 0) {
                    fragment.binding.movieContainer.setVisibility(View.GONE);
                    fragment.binding.movieDivider.setVisibility(View.GONE);
                } else {
                    fragment.binding.movieContainer.setVisibility(View.VISIBLE);
                    fragment.binding.movieDivider.setVisibility(View.VISIBLE);
                }
                break;

            case 0:
                List list = new ArrayList((List) obj);
                // Reverses a copy of the emitted list, so the list held by the LiveData keeps
                // its original order.
                Collections.reverse(list);
                DownloadScreen downloadScreen = fragment.continueAdapter;
                downloadScreen.items = list;
                downloadScreen.notifyDataSetChanged();
                // The adapter is attached to the recycler again on every emission, after its items
                // have been replaced.
                fragment.binding.continueRecycler.setAdapter(fragment.continueAdapter);
                if (fragment.continueAdapter.getItemCount() == 0) {
                    fragment.binding.continueContainer.setVisibility(View.GONE);
                    fragment.binding.continueDivider.setVisibility(View.GONE);
                    // Both branches set the same continue_watching title; only the visibility of
                    // the container and divider differs.
                    fragment.binding.continueTitle.setText(fragment.getString(R.string.continue_watching));
                } else {
                    fragment.binding.continueTitle.setText(fragment.getString(R.string.continue_watching));
                    fragment.binding.continueContainer.setVisibility(View.VISIBLE);
                    fragment.binding.continueDivider.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
