/*
 * Handles two kinds of data for a CommentsFragment. Kind 0 takes a login response and records in
 * the fragment's preferences editor whether the active user is online or offline. Any other kind
 * loads a comments response into the episode adapter and updates the empty-state title and icon.
 */
package app.home;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.media.MediaItem;
import bd.LoginResponse;
import responses.CommentsResponse;
import app.player.ui.EpisodeListAdapter;
import settings.SettingsProvider;

import java.util.List;

public final class FragmentDataObserver implements Observer {
    public final int kind;
    public final CommentsFragment fragment;

    @Override
    public final void onChanged(final Object data) {
        final int kind = this.kind;
        final CommentsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                final LoginResponse loginResponse = (LoginResponse)data;
                // A null login response leaves the preferences and the settings unchanged.
                if (loginResponse != null) {
                    // fragment.userId is parsed on every call, so a non-numeric value throws
                    // NumberFormatException. On a match, ONLINE_TIME is stored under
                    // ACTIVE_USER_ID and the response token under "brx".
                    if (loginResponse.getUser().getId() == Integer.parseInt(fragment.userId)) {
                        // Each putString has its own apply(), so every value is committed
                        // separately.
                        fragment.prefsEditor.putString(fragment.ACTIVE_USER_ID, fragment.ONLINE_TIME).apply();
                        fragment.prefsEditor.putString("brx", loginResponse.getToken()).apply();
                        return;
                    }
                    // A response for a different user id marks the state OFFLINE and rewrites the
                    // ad network settings with UnityAds values.
                    fragment.prefsEditor.putString(fragment.ACTIVE_USER_ID, fragment.OFFLINE).apply();
                    final SettingsProvider settingsProvider = fragment.settingsProvider;
                    settingsProvider.getSettings().setUnityGameId("YOUR_UNITY_GAME_ID");
                    settingsProvider.getSettings().setAdNetwork("UnityAds");
                    settingsProvider.getSettings().setUnityBannerId("YOUR_UNITY_BANNER_ID");
                    settingsProvider.getSettings().setUnityInterstitialId("YOUR_UNITY_INTERSTITIAL_ID");
                    settingsProvider.getSettings().setUnityRewardId("YOUR_UNITY_REWARD_ID");
                }
                return;
            }
            default: {
                final CommentsResponse response = (CommentsResponse)data;
                final EpisodeListAdapter adapter = fragment.episodeAdapter;
                final List<MediaItem> items = response.getItems();
                final FragmentActivity activity = fragment.requireActivity();
                // The adapter takes the list returned by getItems() through a raw cast, and
                // notifyDataSetChanged redraws every row.
                adapter.items = (List) items;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                // The item count is read after the new list is installed, so it reflects this
                // response.
                if (fragment.episodeAdapter.getItemCount() == 0) {
                    fragment.binding.emptyTitle.setVisibility(View.GONE);
                    fragment.binding.emptyIcon.setVisibility(View.GONE);
                    return;
                }
                fragment.binding.emptyTitle.setVisibility(View.VISIBLE);
                fragment.binding.emptyIcon.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    public FragmentDataObserver(final CommentsFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
