package app.ads;

/**
 * The host of the player's in-player lists (movies, live channels): the built-in player, which
 * the lists hand themselves back to when a row is played or the list is closed.
 */
public interface DialogCloseListenerTwo extends AdHost {
}
