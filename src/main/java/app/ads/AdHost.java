package app.ads;

/**
 * The screen that hosts an in-player list with an ad gate: the built-in player, which readies
 * itself for the ad ({@code prepareAds()}) and plays the title afterwards.
 */
public interface AdHost {
}
