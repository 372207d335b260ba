/*
 * Lists live channels in a RecyclerView, binding each row's logo, name and overview and, on the
 * first bind after a reset, starting an interstitial load on the ad network named in settings. Row
 * clicks go through MultiClickListener kind 10 to the view holder, which can show a
 * watch-to-unlock dialog, or to the static playLiveTv, which AdClosedListener also calls once an
 * Appnext ad closes. The adLoaded flag is shared state: binding sets it, while playLiveTv and both
 * detach callbacks clear it so the next bind loads a fresh ad.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.warren.Vungle;

import org.jetbrains.annotations.NotNull;

import app.adapters.ResultAdapter;
import app.binding.RowPlayerLivetvBinding;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.listeners.MultiClickListener;
import app.listeners.WatchAdsClickListener;
import app.auth.AuthManager;
import settings.SettingsProvider;
import app.media.MediaItem;
import app.observers.ClickHandler;
import app.playback.PlaybackRequest;
import app.util.AppUtils;
import app.dialogs.DialogUtils;

/**
 * This class is responsible for rendering a list of Live Channels in a RecyclerView.
 *
 * @see AuthManager
 */
public final class LiveTvListAdapter extends ResultAdapter {
    /**
     * One shared, stateless comparer for every instance, handed to the superclass so list updates
     * are diffed by channel id first and then by equals.
     */
    public static final LiveTvDiffCallback diffCallback = new LiveTvDiffCallback();
    /**
     * Declared as Context but set only from the constructor's EasyPlexMainPlayer argument, so the
     * casts to that activity type in this class succeed.
     */
    public final Context context;
    /**
     * Cast to EasyPlexMainPlayer in playLiveTv, so at run time it must be that activity or
     * playback throws ClassCastException.
     */
    public final DialogCloseListenerTwo host;
    public final AuthManager sessionProvider;
    /**
     * Supplies the ad network choice, ad unit ids and app keys, plus the liveMultiServers and
     * selectQuality switches that steer playLiveTv.
     */
    public final SettingsProvider settingsProvider;
    public final AuthManager playerControl;
    /**
     * Assigned only when Appnext is the chosen network, otherwise it stays null.
     */
    public Interstitial interstitial;
    /**
     * Assigned only when AppLovin is the chosen network, and each reload replaces it with a new
     * instance.
     */
    public MaxInterstitialAd maxInterstitial;
    /**
     * Guards the ad load in onBindViewHolder so it runs once per reset rather than once per row.
     */
    public boolean adLoaded = false;

    public LiveTvListAdapter(EasyPlexMainPlayer context,
                             DialogCloseListenerTwo host,
                             AuthManager sessionProvider,
                             SettingsProvider settingsProvider,
                             AuthManager playerControl) {
        super(diffCallback);
        this.context = context;
        this.host = host;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.playerControl = playerControl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final RowPlayerLivetvBinding binding = RowPlayerLivetvBinding.inflate(layoutInflater, parent, false);
        return new LiveTvViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LiveTvViewHolder viewHolder = (LiveTvViewHolder) holder;
        final MediaItem liveTv = (MediaItem) getItem(position);
        viewHolder.bind(liveTv);

        // Example: binding rows 0, 1 and 2 loads an ad only while binding row 0; after a detach or
        // a playLiveTv call clears the flag, the next bind loads again.
        if (!adLoaded) {
            // The setting is compared against string resources in order, so only the first
            // matching branch runs; a null or unrecognised setting loads nothing.
            String defaultNetwork = settingsProvider.getSettings().getDefaultNetworkAds();
            if (context.getString(R.string.vungle).equals(defaultNetwork)) {
                Vungle.loadAd(settingsProvider.getSettings().getVungleInterstitialId(), new LiveTvVungleCallback());
            } else if (context.getString(R.string.applovin).equals(defaultNetwork)) {
                maxInterstitial = new MaxInterstitialAd(settingsProvider.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                maxInterstitial.loadAd();
            } else if (context.getString(R.string.appnext).equals(defaultNetwork)) {
                Appnext.init(context);
                interstitial = new Interstitial(context, settingsProvider.getSettings().getAppnextPlacementId());
                interstitial.loadAd();
            } else if (context.getString(R.string.ironsource).equals(defaultNetwork) && settingsProvider.getSettings().getIronsourceAppKey() != null) {
                // IronSource is set up only when its app key is non-null; with a null key this
                // branch is passed over.
                IronSource.init((EasyPlexMainPlayer) context,
                        settingsProvider.getSettings().getIronsourceAppKey(),
                        IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context.getString(R.string.appodeal).equals(defaultNetwork) && settingsProvider.getSettings().getAppodealAppKey() != null) {
                // Appodeal is likewise set up only with a non-null app key, and no separate load
                // call follows here.
                Appodeal.initialize((EasyPlexMainPlayer) context, settingsProvider.getSettings().getAppodealAppKey(), 3);
            }
            // Set after the chain whatever branch ran, so a skipped or failed load is not retried
            // until the flag is cleared.
            adLoaded = true;
        }

        // The listener is rebuilt on every bind so a recycled holder acts on the channel it now
        // shows.
        viewHolder.binding.channelItem.setOnClickListener(new MultiClickListener(10, viewHolder, liveTv));
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Each single row leaving the window clears the flag and calls Appodeal.destroy for three
        // type codes, so scrolling a row away makes the next bind load an ad again.
        super.onViewDetachedFromWindow((LiveTvViewHolder) holder);
        adLoaded = false;
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The same reset as for a detached row, done when the whole adapter leaves its
        // RecyclerView.
        super.onDetachedFromRecyclerView(recyclerView);
        adLoaded = false;
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
    }

    /**
     * Row holder; as an inner class it reads the adapter's context directly, and external
     * listeners reach the adapter through its adapter and outer fields.
     */
    public final class LiveTvViewHolder extends RecyclerView.ViewHolder {
        public final RowPlayerLivetvBinding binding;

        // Owning adapter, reached by the click and ad listeners.
        public final LiveTvListAdapter adapter = LiveTvListAdapter.this;
        /** The same owning adapter, under the name the row click (MultiClickListener kind 10) uses. */
        public final LiveTvListAdapter outer = LiveTvListAdapter.this;

        public LiveTvViewHolder(RowPlayerLivetvBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Uses the backdrop as the logo when it is non-null and falls back to the poster path only
         * when it is null, so an empty backdrop string still counts as present.
         */
        void bind(MediaItem item) {
            if (item.getBackdropPath() != null) {
                AppUtils.loadImage(context, binding.channelLogo, item.getBackdropPath());
            } else {
                AppUtils.loadImage(context, binding.channelLogo, item.getPosterPath());
            }
            binding.channelName.setText(item.getName());
            binding.channelOverview.setText(item.getOverview());
        }

        /**
         * Builds the watch_to_unlock dialog: the watch-ads view gets WatchAdsClickListener kind 4
         * holding this holder, the channel and the dialog, the go-pro text gets ClickHandler kind
         * 10, and the dialog, centre gravity, close button and params are then passed to p0_2.g.
         */
        public final void showWatchToUnlockDialog(MediaItem item) {
            Dialog declaredDialog = new Dialog(context);
            WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                    DialogFactory.setupDialog(declaredDialog, 1, R.layout.watch_to_unlock, false));
            DialogWindowUtils.copyWindowAttributes(declaredDialog, layoutParams);
            // Width and height are set after the window attributes are copied, so they override
            // the copied size.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            declaredDialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClickListener(4, LiveTvViewHolder.this, item, declaredDialog));
            declaredDialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickHandler(10, LiveTvViewHolder.this, declaredDialog));
            com.applovin.exoplayer2.a.p0_2.g(declaredDialog, Gravity.CENTER, declaredDialog.findViewById(R.id.bt_close), layoutParams);
        }

        /** Free channel with ads on: the user unlocks it by watching an ad first. */
        public final void loadAdAndPlay(MediaItem item) {
            showWatchToUnlockDialog(item);
        }

        /**
         * Constant 0, read by AdErrorListener in its adType 1 branch.
         */
        public static final int viewType = 0;
        /** Ad state of the channel rows, read by the Appnext callbacks. */
        public static int adState;
    }

    /**
     * Clears adLoaded first so the next bind loads a new ad, then closes and hides the media list
     * before choosing a playback path; the host cast requires the player activity.
     */
    public static void playLiveTv(LiveTvListAdapter mAdapter, MediaItem liveTv) {
        mAdapter.adLoaded = false;
        ((EasyPlexMainPlayer) mAdapter.host).closeMediaList();
        ((EasyPlexMainPlayer) mAdapter.host).binding.mediaListLayout.setVisibility(View.GONE);
        // With liveMultiServers at 1 the channel's video list is used; any other value plays the
        // single link stored on the item itself, with no DRM data.
        if (mAdapter.settingsProvider.getSettings().getLiveMultiServers() == 1) {
            // A null or empty video list shows the streaming-unavailable dialog and nothing is
            // played.
            if (liveTv.getVideos() == null || liveTv.getVideos().isEmpty()) {
                DialogUtils.showStreamingUnavailable(mAdapter.context);
            } else if (mAdapter.settingsProvider.getSettings().getSelectQuality() == 1) {
                // One label per video as quality, dash, server; for example quality 720p on server
                // S1 gives 720p - S1, and the tapped index goes to LiveTvQualityPickListener kind
                // 0.
                final String[] links = new String[liveTv.getVideos().size()];
                for (int i = 0; i < liveTv.getVideos().size(); i++) {
                    links[i] = liveTv.getVideos().get(i).getQuality() + " - " + liveTv.getVideos().get(i).getServer();
                }
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(mAdapter.context, R.style.MyAlertDialogTheme);
                mBuilder.setTitle(mAdapter.context.getString(R.string.select_qualities));
                mBuilder.setCancelable(true);
                mBuilder.setItems(links, new LiveTvQualityPickListener(0, mAdapter, liveTv));
                mBuilder.show();
            } else {
                // Without quality selection the first video plays, carrying its DRM UUID, license
                // URI and DRM flag into the request.
                final String name = liveTv.getName();
                final String logo = liveTv.getBackdropPath();
                final String type = "streaming";
                final String videoUrl = liveTv.getVideos().get(0).getLink();
                PlaybackRequest request = PlaybackRequest.create(liveTv.getId(), null, null, type, name, videoUrl, logo,
                        null, null, null, null, null, null,
                        null, null, null, null, 0, null, null, 0, 0, null, null,
                        0.0F, liveTv.getVideos().get(0).getDrmUuid(), liveTv.getVideos().get(0).getDrmLicenseUri(), liveTv.getVideos().get(0).getDrm());
                ((EasyPlexMainPlayer) mAdapter.context).playMedia(request);
            }
        } else {
            final String name = liveTv.getName();
            final String logo = liveTv.getBackdropPath();
            final String videoUrl = liveTv.getLink();
            PlaybackRequest request = PlaybackRequest.create(liveTv.getId(), null, null, "streaming", name, videoUrl, logo,
                    null, null, null, null, null, null,
                    null, null, null, null, 0, null, null, 0, 0, null, null,
                    0.0F, null, null, 0);
            ((EasyPlexMainPlayer) mAdapter.context).playMedia(request);
        }
    }

    /** Plays the channel; the name the row click (MultiClickListener kind 10) uses for {@link #playLiveTv}. */
    public static void startPlayback(LiveTvListAdapter adapter, MediaItem liveTv) {
        playLiveTv(adapter, liveTv);
    }

    /**
     * Two items are the same channel when their ids are equal, which needs a non-null id on the
     * old item; contents match when MediaItem.equals says so.
     */
    static final class LiveTvDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((MediaItem) oldItem).getId().equals(((MediaItem) newItem).getId());
        }

        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
            return ((MediaItem) oldItem).equals(newItem);
        }
    }
}
