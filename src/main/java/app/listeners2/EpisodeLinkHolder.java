package app.listeners2;

import java.util.ArrayList;

import app.links.StreamChoices;
import app.util.AppUtils;
import resolver.LinkResolver;
import seasons.Season;
import streams.StreamOption;

/**
 * Receives the streams the link resolver found for a season's episode in the checkout dialog and
 * plays the chosen one (the only stream, or the quality the user picked).
 */
public final class EpisodeLinkHolder implements LinkResolver.ActionHolder {

    public final CheckoutDialog.AdStatus status;
    public final Season season;

    public EpisodeLinkHolder(CheckoutDialog.AdStatus status, Season season) {
        this.status = status;
        this.season = season;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        StreamChoices.choose(status.outer.context, streams, multiple,
                index -> AppUtils.playEpisodeLink(status.outer.context, streams.get(index).url, season, status.outer.settingsProvider));
    }

    @Override
    public void onError() {
        StreamChoices.failed(status.outer.context);
    }
}
