package app.controller;

/**
 * What the built-in player's controls read: the state of the media now playing. The player's
 * {@link playback.PlayerData} is the one implementation.
 */
public interface PlayerController {
}
