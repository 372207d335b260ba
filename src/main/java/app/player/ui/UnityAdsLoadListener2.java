/*
 * Waits for a Unity ad to finish loading, shows it on the adapter's activity, and, when the show
 * completes, continues with the episode captured at construction. A tag equal to "serie" sends
 * completion to onEpisodeClicked with the stored position. Any other tag sends it to
 * loadEpisodeDetails. Completion runs the episode action whatever the completion state, while a
 * load or show failure leaves it unrun.
 */
package app.player.ui;

import com.sylario.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import series.MovieItem;

public final class UnityAdsLoadListener2
        implements IUnityAdsLoadListener
{
    public final EpisodesAdapter.EpisodeViewHolder owner;
    /**
     * Compared with equals on this field, so a null tag throws when the show completes.
     */
    public final String tag;
    public final MovieItem item;
    public final int position;

    public UnityAdsLoadListener2(
            int position,
            MovieItem item,
            EpisodesAdapter.EpisodeViewHolder owner,
            String tag)
    {
        this.owner=owner;
        this.tag=tag;
        this.item=item;
        this.position=position;
    }

    @Override
    public final void onUnityAdsAdLoaded(String s)
    {
        EpisodesAdapter adapter = owner.outer;
        // Shows with the game id from appConfig. The adapter's context must be a BaseActivity for
        // this cast.
        UnityAds.show((BaseActivity) adapter.context, adapter.appConfig.get().getUnityGameId(),new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public final void onUnityAdsShowStart(String s) {

            }

            @Override
            public final void onUnityAdsShowClick(String s) {

            }

            @Override
            public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState state)
            {
                // The qualified this reaches the outer listener's captured fields from inside the
                // anonymous show listener.
                UnityAdsLoadListener2 listener = UnityAdsLoadListener2.this;
                if (listener.tag.equals("serie"))
                {
                    EpisodesAdapter.EpisodeViewHolder holder = listener.owner;
                    MovieItem movie = listener.item;
                    int position = listener.position;
                    int viewType = EpisodesAdapter.EpisodeViewHolder.VIEW_TYPE;
                    // Item must be an episodes.Episode2 at runtime, or this cast throws
                    // ClassCastException.
                    holder.onEpisodeClicked((episodes.Episode2) movie,position);
                }
                else
                {
                    EpisodesAdapter.EpisodeViewHolder holder = listener.owner;
                    MovieItem movie = listener.item;
                    int viewType = EpisodesAdapter.EpisodeViewHolder.VIEW_TYPE;
                    holder.loadEpisodeDetails((episodes.Episode2) movie);
                }
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError error, String message)
    {
    }
}
