/*
 * Fields are set by reflection from the server's JSON and read back through plain getters; no
 * method validates, converts or combines values. A field absent from the JSON keeps Java's
 * default: null for text and 0 for numbers, so a missing flag reads as off. Several settings
 * arrive under more than one key spelling, and each spelling has its own field. The
 * online-favorites flag is exposed through four getters that all return one field. Besides the
 * public fields, only the unity ids and the ad network can change after parsing, through setters.
 */
package settings;

/**
 * The app's settings as the server sends them (Gson reads the JSON fields of the same names): ad
 * networks and their ids, player and download choices, and the flags that switch features on (1)
 * or off (0).
 */
public class Settings {

    /** Defaults before the server's settings arrive (Gson skips this static field). */
    public static final Settings INSTANCE = new Settings();

    /**
     * Public, so readers may use the field or getApiKey(); both see the same value.
     */
    public String apiKey;
    /**
     * Also returned by getToken(), so a direct write here shows up there too.
     */
    public String token;
    public String value;
    public String apiToken;
    public String countryCode;
    private String accessType;
    /**
     * The network ids and keys from here on are opaque text passed through unchanged, and null
     * when the server omits them.
     */
    private String adMobId;
    private String adNetwork;
    private String adUnitId;
    /**
     * adUnlockEnabled, adUnlockEpisode and adUnlockPlayer are three separate flags, each 0 until
     * the JSON sets it.
     */
    private int adUnlockEnabled;
    private int adUnlockEpisode;
    private int adUnlockPlayer;
    /**
     * adWebViewUrl and adWebviewUrl differ only in case. Gson matches JSON keys by exact name, so
     * each is filled only by its own spelling, and the two can hold different values.
     */
    private String adWebViewUrl;
    private String adWebviewUrl;
    private String admobInterstitialId;
    private String admobRewardedUnitId;
    private String admobBannerUnitId;
    private String admobNativeUnitId;
    /**
     * adsEnabled and enableAds are filled from different keys. Sending only one leaves the other
     * at 0.
     */
    private int adsEnabled;
    private int adsForLinks;
    private int adsForStreams;
    private int adsType;
    private String apkName;
    private String appName;
    /**
     * appNextPlacementId and appnextPlacementId are distinct keys, as are appodealAppKey and
     * appodealKey.
     */
    private String appNextPlacementId;
    private String appUrl;
    private String applovinInterstitialUnitId;
    private String applovinRewardedUnitId;
    private String appnextId;
    private String appnextPlacementId;
    private String appodealAppKey;
    private String appodealKey;
    private String castSource;
    private int checkEnabled;
    private String customLink;
    private String customLinkKey;
    private String defaultNetworkAds;
    /**
     * defaultPlayerMode and the other player fields below each come from their own key. None falls
     * back to another when absent.
     */
    private int defaultPlayerMode;
    /**
     * downloadEnabled and enableDownload are separate keys, as are the other enable/Enabled pairs
     * in this class.
     */
    private int downloadEnabled;
    /** 1: downloads use the media's own download links, not its stream links. */
    private int downloadMode;
    private int downloadOptions;
    private int emailVerification;
    private int enableAds;
    private int enableComments;
    private int enableDownload;
    private int enableStatus;
    private int enableTrailer;
    private int episodeWebview;
    private int externalDownloads;
    private int externalPlayer;
    private int externalPlayerChooser;
    private String extractorKey;
    private String facebookId;
    private String facebookInterstitialId;
    private String facebookInterstitialUnitId;
    private String facebookPlacementId;
    private int inAppUpdate;
    private String interstitialNetwork;
    /**
     * ironSourceAppKey and ironsourceAppKey differ only in case. Like the other
     * ironSource/ironsource pairs below, each is filled only from its exact JSON key.
     */
    private String ironSourceAppKey;
    private String ironSourceInterstitialPlacement;
    private String ironSourcePlacement;
    private String ironSourceRewardedPlacement;
    private String ironsourceAppKey;
    private String ironsourcePlacementName;
    private String ironsourceRewardPlacementName;
    private String ironsourceRewardedPlacement;
    private String ironsourceRewardedPlacementName;
    private String latestVersion;
    private String linkUrl;
    private int liveMultiServers;
    private int localStateMode;
    /**
     * The single field behind getFavoriteOnline, getFavoritesOnline, getOnlineFavorites and
     * getSyncFavorites; what it holds is what all four return.
     */
    private int onlineFavorites;
    private int onlineWatchlist;
    private String paymentMethod;
    private String paypalClientId;
    private int playbackMode;
    private int playerChoice;
    private int playerChooser;
    private int playerMode;
    private int playerSelection;
    private int playerSelectionMode;
    private int playerType;
    private String primaryLink;
    private int profileSelection;
    private int qualityMode;
    private int queueMode;
    /**
     * resolverConfig, resolverKey and resolverToken are kept as text exactly as sent; nothing here
     * parses them.
     */
    private String resolverConfig;
    private String resolverKey;
    private String resolverToken;
    private String rewardAdNetwork;
    private String rewardedAdNetwork;
    private String rewardedAdProvider;
    private int rewardedAdsEnabled;
    private String secondaryLink;
    private String secondaryLinkUrl;
    private int selectQuality;
    private int seriesMode;
    private String session;
    private int showLabels;
    private int showPlayerDialog;
    private int sourceQualityChooser;
    private int streamMode;
    private int streamPlayerChooser;
    private int streamSourceType;
    private int streamingMode;
    private String trailerSource;
    private String trailerUrl;
    private String unityAdUnitId;
    private String unityGameId;
    /**
     * The unity ids come from their own keys. setUnityGameId and setUnityRewardId can overwrite
     * two of them after parsing.
     */
    private String unityId;
    private String unityInterstitialPlacementId;
    private String unityPlacementId;
    private String unityRewardId;
    private String unityRewardPlacementId;
    private String unityRewardedPlacement;
    private String unityRewardedPlacementId;
    private int unlockEnabled;
    private String updateUrl;
    private int useVideos;
    private String userAgent;
    private int verificationBypass;
    private int vpnCheck;
    private String vungleAdUnitId;
    private String vungleAppId;
    private String vungleId;
    private String vungleInterstitialId;
    private String vunglePlacement;
    private String vunglePlacementId;
    private String vungleRewardPlacementId;
    private String vungleRewardedPlacementId;
    /**
     * watchAdsToPlay and watchAdsToUnlock are independent flags, so a server can turn on either,
     * both or neither.
     */
    private int watchAdsToPlay;
    private int watchAdsToUnlock;
    private int webViewAdsEnabled;
    private int webviewAds;
    private int webviewEnabled;
    private int webviewEpisodes;
    /**
     * Filled from JSON like the rest, and overwritable through setUnityInterstitialId and
     * setUnityBannerId below.
     */
    private String unityInterstitialId;
    private String unityBannerId;
    /**
     * adMode, interstitialId and rewardedId are read through accessors named without the get
     * prefix.
     */
    private int adMode;
    private String interstitialId;
    private String rewardedId;
    private String appVersion;
    /**
     * A 0/1 flag like the others; 0 when the server omits it.
     */
    private int suggestAuth;
    private String privacyPolicy;

    public String getAppVersion() {
        return appVersion;
    }

    public int getSuggestAuth() {
        return suggestAuth;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getAccessType() {
        return accessType;
    }

    public String getAdMobId() {
        return adMobId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getAdUnlockEnabled() {
        return adUnlockEnabled;
    }

    public int getAdUnlockEpisode() {
        return adUnlockEpisode;
    }

    public int getAdUnlockPlayer() {
        return adUnlockPlayer;
    }

    public String getAdWebViewUrl() {
        return adWebViewUrl;
    }

    public String getAdWebviewUrl() {
        return adWebviewUrl;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }

    public String getAdmobRewardedUnitId() {
        return admobRewardedUnitId;
    }

    public String getAdmobBannerUnitId() {
        return admobBannerUnitId;
    }

    public String getAdmobNativeUnitId() {
        return admobNativeUnitId;
    }

    /**
     * 0 unless the JSON carries adsEnabled. The result does not depend on enableAds, which
     * getEnableAds returns.
     */
    public int getAdsEnabled() {
        return adsEnabled;
    }

    public int getAdsForLinks() {
        return adsForLinks;
    }

    public int getAdsForStreams() {
        return adsForStreams;
    }

    public int getAdsType() {
        return adsType;
    }

    /**
     * Same value as reading the public apiKey field.
     */
    public String getApiKey() {
        return apiKey;
    }

    public String getApkName() {
        return apkName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppNextPlacementId() {
        return appNextPlacementId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getApplovinInterstitialUnitId() {
        return applovinInterstitialUnitId;
    }

    public String getApplovinRewardedUnitId() {
        return applovinRewardedUnitId;
    }

    public String getAppnextId() {
        return appnextId;
    }

    public String getAppnextPlacementId() {
        return appnextPlacementId;
    }

    public String getAppodealAppKey() {
        return appodealAppKey;
    }

    public String getAppodealKey() {
        return appodealKey;
    }

    public String getCastSource() {
        return castSource;
    }

    public int getCheckEnabled() {
        return checkEnabled;
    }

    public String getCustomLink() {
        return customLink;
    }

    public String getCustomLinkKey() {
        return customLinkKey;
    }

    public String getDefaultNetworkAds() {
        return defaultNetworkAds;
    }

    public int getDefaultPlayerMode() {
        return defaultPlayerMode;
    }

    public int getDownloadEnabled() {
        return downloadEnabled;
    }

    /**
     * Returns the number as sent. Any int in the JSON passes through, not only 0 or 1.
     */
    public int getDownloadMode() {
        return downloadMode;
    }

    public int getDownloadOptions() {
        return downloadOptions;
    }

    public int getEmailVerification() {
        return emailVerification;
    }

    public int getEnableAds() {
        return enableAds;
    }

    public int getEnableComments() {
        return enableComments;
    }

    public int getEnableDownload() {
        return enableDownload;
    }

    public int getEnableStatus() {
        return enableStatus;
    }

    public int getEnableTrailer() {
        return enableTrailer;
    }

    public int getEpisodeWebview() {
        return episodeWebview;
    }

    public int getExternalDownloads() {
        return externalDownloads;
    }

    public int getExternalPlayer() {
        return externalPlayer;
    }

    public int getExternalPlayerChooser() {
        return externalPlayerChooser;
    }

    public String getExtractorKey() {
        return extractorKey;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    public String getFacebookInterstitialUnitId() {
        return facebookInterstitialUnitId;
    }

    public String getFacebookPlacementId() {
        return facebookPlacementId;
    }

    /**
     * Returns onlineFavorites, the same field as getOnlineFavorites, so the two names always
     * agree.
     */
    public int getFavoriteOnline() {
        return onlineFavorites;
    }

    /**
     * A further name for onlineFavorites, agreeing with the other favorites-online getters.
     */
    public int getFavoritesOnline() {
        return onlineFavorites;
    }

    public int getInAppUpdate() {
        return inAppUpdate;
    }

    public String getInterstitialNetwork() {
        return interstitialNetwork;
    }

    public String getIronSourceAppKey() {
        return ironSourceAppKey;
    }

    public String getIronSourceInterstitialPlacement() {
        return ironSourceInterstitialPlacement;
    }

    public String getIronSourcePlacement() {
        return ironSourcePlacement;
    }

    public String getIronSourceRewardedPlacement() {
        return ironSourceRewardedPlacement;
    }

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public String getIronsourcePlacementName() {
        return ironsourcePlacementName;
    }

    public String getIronsourceRewardPlacementName() {
        return ironsourceRewardPlacementName;
    }

    public String getIronsourceRewardedPlacement() {
        return ironsourceRewardedPlacement;
    }

    public String getIronsourceRewardedPlacementName() {
        return ironsourceRewardedPlacementName;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getLiveMultiServers() {
        return liveMultiServers;
    }

    public int getLocalStateMode() {
        return localStateMode;
    }

    /**
     * Returns onlineFavorites, the field every favorites-online getter reads.
     */
    public int getOnlineFavorites() {
        return onlineFavorites;
    }

    public int getOnlineWatchlist() {
        return onlineWatchlist;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public int getPlaybackMode() {
        return playbackMode;
    }

    public int getPlayerChoice() {
        return playerChoice;
    }

    public int getPlayerChooser() {
        return playerChooser;
    }

    public int getPlayerMode() {
        return playerMode;
    }

    public int getPlayerSelection() {
        return playerSelection;
    }

    public int getPlayerSelectionMode() {
        return playerSelectionMode;
    }

    public int getPlayerType() {
        return playerType;
    }

    public String getPrimaryLink() {
        return primaryLink;
    }

    public int getProfileSelection() {
        return profileSelection;
    }

    public int getQualityMode() {
        return qualityMode;
    }

    public int getQueueMode() {
        return queueMode;
    }

    public String getResolverConfig() {
        return resolverConfig;
    }

    public String getResolverKey() {
        return resolverKey;
    }

    public String getResolverToken() {
        return resolverToken;
    }

    public String getRewardAdNetwork() {
        return rewardAdNetwork;
    }

    public String getRewardedAdNetwork() {
        return rewardedAdNetwork;
    }

    public String getRewardedAdProvider() {
        return rewardedAdProvider;
    }

    public int getRewardedAdsEnabled() {
        return rewardedAdsEnabled;
    }

    public String getSecondaryLink() {
        return secondaryLink;
    }

    public String getSecondaryLinkUrl() {
        return secondaryLinkUrl;
    }

    public int getSelectQuality() {
        return selectQuality;
    }

    public int getSeriesMode() {
        return seriesMode;
    }

    public String getSession() {
        return session;
    }

    public int getShowLabels() {
        return showLabels;
    }

    public int getShowPlayerDialog() {
        return showPlayerDialog;
    }

    public int getSourceQualityChooser() {
        return sourceQualityChooser;
    }

    public int getStreamMode() {
        return streamMode;
    }

    public int getStreamPlayerChooser() {
        return streamPlayerChooser;
    }

    public int getStreamSourceType() {
        return streamSourceType;
    }

    public int getStreamingMode() {
        return streamingMode;
    }

    /**
     * Also onlineFavorites, so syncing favorites and keeping them online follow one switch here.
     */
    public int getSyncFavorites() {
        return onlineFavorites;
    }

    /**
     * Same value as reading the public token field.
     */
    public String getToken() {
        return token;
    }

    public String getTrailerSource() {
        return trailerSource;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getUnityAdUnitId() {
        return unityAdUnitId;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public String getUnityId() {
        return unityId;
    }

    public String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public String getUnityPlacementId() {
        return unityPlacementId;
    }

    public String getUnityRewardId() {
        return unityRewardId;
    }

    public String getUnityRewardPlacementId() {
        return unityRewardPlacementId;
    }

    public String getUnityRewardedPlacement() {
        return unityRewardedPlacement;
    }

    public String getUnityRewardedPlacementId() {
        return unityRewardedPlacementId;
    }

    public int getUnlockEnabled() {
        return unlockEnabled;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getUseVideos() {
        return useVideos;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getVerificationBypass() {
        return verificationBypass;
    }

    public int getVpnCheck() {
        return vpnCheck;
    }

    public String getVungleAdUnitId() {
        return vungleAdUnitId;
    }

    public String getVungleAppId() {
        return vungleAppId;
    }

    public String getVungleId() {
        return vungleId;
    }

    public String getVungleInterstitialId() {
        return vungleInterstitialId;
    }

    public String getVunglePlacement() {
        return vunglePlacement;
    }

    public String getVunglePlacementId() {
        return vunglePlacementId;
    }

    public String getVungleRewardPlacementId() {
        return vungleRewardPlacementId;
    }

    public String getVungleRewardedPlacementId() {
        return vungleRewardedPlacementId;
    }

    public int getWatchAdsToPlay() {
        return watchAdsToPlay;
    }

    public int getWatchAdsToUnlock() {
        return watchAdsToUnlock;
    }

    public int getWebViewAdsEnabled() {
        return webViewAdsEnabled;
    }

    public int getWebviewAds() {
        return webviewAds;
    }

    public int getWebviewEnabled() {
        return webviewEnabled;
    }

    public int getWebviewEpisodes() {
        return webviewEpisodes;
    }

    /**
     * A plain accessor despite the missing get prefix; returns 0 when the JSON has no adMode.
     */
    public int adMode() {
        return adMode;
    }

    public String interstitialId() {
        return interstitialId;
    }

    public String rewardedId() {
        return rewardedId;
    }

    /**
     * Setters change this object in place. Used on INSTANCE, the change reaches every reader of
     * the shared defaults.
     */
    public void setUnityInterstitialId(String unityInterstitialId) {
        this.unityInterstitialId = unityInterstitialId;
    }

    /**
     * Overwrites the value parsed from JSON, so getUnityRewardId returns this value afterwards.
     */
    public void setUnityRewardId(String unityRewardId) {
        this.unityRewardId = unityRewardId;
    }

    /**
     * Overwrites the parsed game id; getUnityGameId returns what was last set.
     */
    public void setUnityGameId(String unityGameId) {
        this.unityGameId = unityGameId;
    }

    /**
     * unityBannerId can arrive from JSON and still be replaced here.
     */
    public void setUnityBannerId(String unityBannerId) {
        this.unityBannerId = unityBannerId;
    }

    /**
     * Overwrites the network read from JSON, so getAdNetwork returns this value from then on.
     */
    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    /** The network of the native ad slots on the details screens ("Applovin", "Admob"). */
    private String nativeAdNetwork;
    /**
     * Opaque unit id for the native slots; null when the server omits it.
     */
    private String applovinNativeUnitId;

    /**
     * Returns the name exactly as sent. Nothing checks it against the names listed on the field.
     */
    public String getNativeAdNetwork() {
        return nativeAdNetwork;
    }

    public String getApplovinNativeUnitId() {
        return applovinNativeUnitId;
    }
}
