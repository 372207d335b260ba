package actions;

/**
 * An item a row's buttons act on: its id (the watchlist's key), the link its link button opens and
 * the episode its play button fetches. The home's featured seasons ({@link seasons.Season}) are
 * such items.
 */
public interface ActionItem {

    String getEpisodeId();

    String getId();

    String getLink();
}
