package app.listeners;

import app.episodes.Episode;

/**
 * The resolver callback of a server picked in an episode row's server list: its qualities are
 * offered like those of any resolved server. The player listeners read the row as owner or action.
 */
public class ActionCallback extends AdController.AdControllerAction.ServerListItemHolder {

    public final AdController.AdControllerAction owner;
    public final AdController.AdControllerAction action;

    public ActionCallback(AdController.AdControllerAction row, Episode episode, int index) {
        super(row, episode, index);
        this.owner = row;
        this.action = row;
    }
}
