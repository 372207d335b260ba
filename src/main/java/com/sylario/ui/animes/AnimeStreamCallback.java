package com.sylario.ui.animes;

/**
 * The streams of an anime handed to an outside player (web video caster): the player listener
 * reads the screen through the handler.
 */
public final class AnimeStreamCallback {

    public final AnimeDetailsActivity.StreamHandler handler;

    public AnimeStreamCallback(AnimeDetailsActivity.StreamHandler handler) {
        this.handler = handler;
    }
}
