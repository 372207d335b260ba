/*
 * Turns a tap on a player option into playback of one chosen stream, then hides the dialog that
 * held the option. The constant kind picks the branch in onClick, and the branch decides how the
 * untyped fields target, item and extra are cast. Each constructor stores the same arguments under
 * different fields, so a listener must be built with the constructor that matches its kind. Most
 * branches read the stream link at index from a StreamOption list and pass it to an AppUtils
 * launcher; kind 5 builds its own view intent instead.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.sylario.ui.seriedetails.SerieDetailsActivity;
import app.player.ui.SerieDetailsLauncher;

import java.util.ArrayList;

import app.dialogs.DialogUtils;
import app.episodes.Episode;
import series.MovieItem;
import media.AdPlacement;
import app.media.Movie;
import app.stream.StreamCallback;
import app.stream.StreamSelectCallback;
import handlers.DialogItemHandler;
import app.http.HeaderUtils;
import streams.StreamOption;
import resolver.LinkResolver;
import responses.CommentsResponse;
import app.links.StreamLink;
import app.util.AppUtils;

public final class ActionClickListener2 implements View.OnClickListener {
	// selects which call site onClick serves
	public final int kind;
	/**
	 * These fields have no fixed meaning: kinds 1 and 3 keep the option list in extra, while kinds
	 * 2, 5, 6 and the default keep it in item, so the kind must match the constructor used.
	 */
	public final Object target, item, extra;
	public final int index;
	public final Dialog dialog;

	// used for kinds 1 and 3
	public ActionClickListener2(int index, int kind, Dialog dialog, MovieItem movie, LinkResolver.ActionHolder callback, ArrayList list) {
		super();
		this.kind = kind;
		this.target = callback;
		this.extra = list;
		this.index = index;
		this.item = movie;
		this.dialog = dialog;
	}

	// used for kinds 0 and 4
	public ActionClickListener2(Object target, Parcelable media, Object extra, int index, Dialog dialog, int kind) {
		super();
		this.kind = kind;
		this.target = target;
		this.item = media;
		this.extra = extra;
		this.index = index;
		this.dialog = dialog;
	}

	// used for kinds 2, 5, 6 and the default
	public ActionClickListener2(LinkResolver.ActionHolder callback, ArrayList list, int index, Object extra, Dialog dialog, int kind) {
		super();
		this.kind = kind;
		this.target = callback;
		this.item = list;
		this.index = index;
		this.extra = extra;
		this.dialog = dialog;
	}

	@Override @SuppressWarnings("all")
	public final void onClick(final View v) {
		// Each branch casts the fields to its own types, so a listener whose kind doesn't match
		// its contents fails with ClassCastException before anything is launched.
		switch (kind) {
		case 0:
		{

StreamResultCallback streamResultCallback = (StreamResultCallback) target;
MovieItem movie = (MovieItem) item;
CommentsResponse<?> s = (CommentsResponse<?>) extra;

// Dereferencing the callback makes a null one fail here with NullPointerException before the
// episode lookup.
streamResultCallback.getClass();

// The index selects an episode of the first season only; an index past that season's episode count
// throws IndexOutOfBoundsException.
Episode episode = s.getSeasons().get(0).getEpisodes().get(index);

// Playback is handed to the fragment's row handler with the chosen episode URL, and the dialog is
// hidden only after that call returns.
MovieDetailsFragment.EpisodeItemHandler.handleSelection(streamResultCallback.handler, movie, episode.getUrl());
dialog.hide();

		}
		break;
		case 1:
		{

QualitySelectionCallback qualityListCallback = (QualitySelectionCallback) target;
ArrayList<StreamOption> items = (ArrayList<StreamOption>) extra;
MovieItem movie = (MovieItem) item;

EpisodesAdapter.EpisodeViewHolder episodeViewHolder = qualityListCallback.owner;

// The index is the position of the option the user picked, so it must come from the same list that
// was shown.
String url = items.get(index).link;

AppUtils.startWebCast(episodeViewHolder.adapter.context, url, movie, episodeViewHolder.adapter.appConfig);
dialog.hide();

		}
		break;
		case 2:
		{

SeasonAdapter.SeasonViewHolder.SeasonItemHolder seasonItemHolder = (SeasonAdapter.SeasonViewHolder.SeasonItemHolder) target;
ArrayList<StreamOption> s = (ArrayList<StreamOption>) item;
Movie movie = (Movie) extra;

SeasonAdapter.SeasonViewHolder holder = seasonItemHolder.viewHolder;

StreamOption streamOption = s.get(index);

// Only the first season of the first series is passed as the media, whatever episode the option
// came from.
AppUtils.startWebCast(holder.adapter.context, streamOption.link, movie.getSeries().get(0).getSeasons().get(0),
		holder.adapter.prefs);
dialog.hide();
		}
		break;
		case 3:
		{
app.player.ui.StreamSelectCallback episodeFragmentCallback = (app.player.ui.StreamSelectCallback) target;
ArrayList<StreamOption> items = (ArrayList<StreamOption>) extra;
MovieItem movie = (MovieItem) item;

// The launch context and settings provider are reached through the callback's host and its holder.
AppnextHolder.AppnextAds appnextAds = episodeFragmentCallback.host;

AppnextHolder holder = appnextAds.holder;

StreamOption streamOption = items.get(index);

AppUtils.startWebCast(holder.context, streamOption.link, movie, holder.settingsProvider);
dialog.hide();
		}
		break;
		case 4:
		{
DialogItemHandler dialogItemHandler = (DialogItemHandler) target;
Movie movie = (Movie) item;
ArrayList<StreamOption> streams = (ArrayList<StreamOption>) extra;

dialogItemHandler.getClass();

// The handler's callback gets both the chosen option link and the movie's own link.
dialogItemHandler.callback.handle(movie, streams.get(index).link, movie.getLink());
dialog.hide();
		}
		break;
		case 5:
		{

com.sylario.ui.seriedetails.SerieStreamCallback serieDetailsLauncher = (com.sylario.ui.seriedetails.SerieStreamCallback) target;
ArrayList<StreamOption> items = (ArrayList<StreamOption>) item;
AdPlacement serie = (AdPlacement) extra;

SerieDetailsActivity serieDetailsActivity = serieDetailsLauncher.callback.activity;
serieDetailsLauncher.getClass();

// Builds a view intent for any video type, limited to one fixed external player package so no
// chooser appears.
Intent intent = new Intent(Intent.ACTION_VIEW);
intent.setDataAndType(Uri.parse(items.get(index).link), "video/*");
intent.setPackage("com.mxtech.videoplayer.ad");
intent.putExtra("title", serie.getTitle());

Bundle bundle = DialogUtils.createBundle(intent, "poster", serie.getPoster());

// The activity's stored headers are copied into the bundle under "User-Agent" before the bundle is
// attached.
HeaderUtils.addHeader(serieDetailsActivity.headers, bundle, "User-Agent");

intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
// The same header bundle is attached under two extra keys so a player reading either key finds it.
intent.putExtra("headers", bundle);
intent.putExtra("secure_uri", true);

// If that player is missing, startActivity throws ActivityNotFoundException and the fallback opens
// the store page for the same package; on that path the dialog stays shown.
try {
	serieDetailsActivity.startActivity(intent);
	dialog.hide();
} catch (ActivityNotFoundException e) {
	intent = new Intent(Intent.ACTION_VIEW);
	intent.setData(Uri.parse("market://details?id=" + "com.mxtech.videoplayer.ad"));
	try {
		serieDetailsActivity.startActivity(intent);
	} catch (ActivityNotFoundException ignored) {
		// No store app is available either; nothing can be opened.
	}
}
		}
		break;
		case 6:
		{
StreamSelectCallback streamSelectCallback = (StreamSelectCallback) target;
ArrayList<StreamOption> items = (ArrayList<StreamOption>) item;
Movie movie = (Movie) extra;

// The movie's first stream link is passed along with the chosen option link, so a movie with no
// streams throws here.
StreamLink streamLink = movie.getStreams().get(0);
var observer = streamSelectCallback.parent;

AppUtils.startVlcPlayer(observer.host.fragment.context, items.get(index).link, movie, streamLink);
dialog.hide();

		}
		break;
		default:
		{
// Any kind other than 0 to 6 ends here and plays the link against the first season of the
// response.
StreamCallback streamCallback = (StreamCallback) target;
ArrayList<StreamOption> items = (ArrayList<StreamOption>) item;
CommentsResponse<?> s = (CommentsResponse<?>) extra;

var observer = streamCallback.owner;
String link = items.get(index).link;

AppUtils.playSeasonStream(observer.host.fragment.context, link, s.getSeasons().get(0),
		observer.host.fragment.settingsProvider);
dialog.hide();

		}
		break;
		}
	}
}
