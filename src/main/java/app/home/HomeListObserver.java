/*
 * Updates three home rows from LiveData emissions, choosing the row by mode. Mode 1 puts the
 * comments of a CommentsResponse into the comments adapter and toggles the history row. Mode 0
 * reverses a copy of a list into the continue adapter. Any other mode puts episodes into the
 * appnext adapter and toggles the favorite row. Each branch assigns items and context, then
 * notifies, then reads the item count to hide or show that row's container and divider. The
 * favorite branch also copies the fragment's settings, tracker, playback handler and player
 * control into the adapter on each emission, so these must be set on the fragment first.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.sylario.R;

import app.player.ui.AppnextHolder;
import app.stream.DownloadScreen;
import responses.CommentsResponse;
import episodes.Episode2;
import app.auth.AuthManager;
import settings.SettingsProvider;
import comments.CommentsAdapter;
import repository.MediaRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HomeListObserver implements Observer<Object> {
    public final int mode;
    public final HomeFragment2 fragment;

    public HomeListObserver(HomeFragment2 fragment, int kind) {
        this.mode = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Declared outside the switch because only the default branch fills them.
        MediaRepository analyticsTracker;
        AuthManager playerControl;

        switch (mode) {
            case 1:
                CommentsResponse commentsResponse1 = (CommentsResponse) obj;
                AppnextHolder commentsAdapter = fragment.commentsAdapter;
                FragmentActivity activity = fragment.requireActivity();
                List<Episode2> episodes = commentsResponse1.getComments();
                // The comments adapter is an AppnextHolder, and the response's comments become its
                // items.
                commentsAdapter.items = episodes;
                commentsAdapter.context = activity;
                commentsAdapter.notifyDataSetChanged();

                // An empty comment list hides both the history container and its divider.
                if (fragment.commentsAdapter.getItemCount() == 0) {
                    fragment.binding.historyContainer.setVisibility(View.GONE);
                    fragment.binding.historyDivider.setVisibility(View.GONE);
                } else {
                    fragment.binding.historyContainer.setVisibility(View.VISIBLE);
                    fragment.binding.historyDivider.setVisibility(View.VISIBLE);
                }
                break;

            default:
                CommentsResponse commentsResponse2 = (CommentsResponse) obj;
                AppnextHolder holder = fragment.appnextAdapter;
                FragmentActivity activity1 = fragment.requireActivity();
                List<Episode2> episodes1 = commentsResponse2.getEpisodes();
                SettingsProvider settingsProvider = fragment.settingsProvider;
                analyticsTracker= fragment.tracker;
                AuthManager player = fragment.playbackHandler;
                playerControl = fragment.playerControl;
                // Every helper is assigned before notifyDataSetChanged, so rows that rebind use
                // the current settings, tracker and playback objects.
                holder.items = episodes1;
                holder.context = activity1;
                holder.settingsProvider = settingsProvider;
                holder.tracker = analyticsTracker;
                holder.playbackHandler = player;
                holder.playerControl = playerControl;

                holder.notifyDataSetChanged();
                // Zero episodes hide the favorite row; one or more show it.
                if (fragment.appnextAdapter.getItemCount() == 0) {
                    fragment.binding.favoriteContainer.setVisibility(View.GONE);
                    fragment.binding.favoriteDivider.setVisibility(View.GONE);
                } else {
                    fragment.binding.favoriteContainer.setVisibility(View.VISIBLE);
                    fragment.binding.favoriteDivider.setVisibility(View.VISIBLE);
                }
                break;

            case 0:
                // Collections.reverse runs on a copy, so the emitted list keeps its order and a
                // second delivery of the same list object shows the same reversed row.
                List list = new ArrayList((List) obj);
                Collections.reverse(list);
                DownloadScreen downloadScreen2= fragment.continueAdapter;
                downloadScreen2.items=list;
                downloadScreen2.notifyDataSetChanged();
                fragment.binding.continueRecycler.setAdapter(fragment.continueAdapter);
                if (fragment.continueAdapter.getItemCount() == 0) {
                    fragment.binding.continueContainer.setVisibility(View.GONE);
                    fragment.binding.continueDivider.setVisibility(View.GONE);
                    // An empty list keeps the plain continue_watching title with no suffix.
                    fragment.binding.continueTitle.setText(fragment.getString(R.string.continue_watching));
                } else {
                    // With items, the title gains " for " plus the current player data title. For
                    // example, a title of Heat makes the text the continue_watching string
                    // followed by " for Heat".
                    fragment.binding.continueTitle.setText(fragment.getString(R.string.continue_watching) + " for " + fragment.playbackHandler.getPlayerData().getTitle());
                    fragment.binding.continueContainer.setVisibility(View.VISIBLE);
                    fragment.binding.continueDivider.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
