/*
 * Routes a dialog list click to one of four actions chosen by kind, with target and data holding
 * the objects that action needs. Kind 0 plays a chosen movie stream from the movie list, kind 1
 * plays or casts a chosen stream through the cast listener, kind 2 saves a chosen player aspect
 * ratio, and any other kind hands the click to the Stripe delete-payment-method dialog factory.
 * The clicked row which is used as the index into the movie's stream list or the aspect-ratio
 * list.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.google.android.gms.cast.framework.Session;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.view.DeletePaymentMethodDialogFactory;

import cast.CastManager;
import genres.GenreItem;
import app.media.MediaItem;
import app.playback.PlaybackRequest;
import app.util.PlayerPrefs;
import resolver.LinkResolver;
import settings.SettingsProvider;

import java.util.ArrayList;
import java.util.Iterator;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; it must match the runtime types of target and data, or the
     * casts there throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public DialogClickHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch (kind) {
            case 0: {
                MovieListAdapter delegate = (MovieListAdapter) target;
                MediaItem movie = (MediaItem) data;
                // Header and user agent are copied into the static PlayerPrefs only when non-null
                // and non-empty; otherwise the values from an earlier click stay in place.
                if (movie.getStreams().get(which).getHeader() != null
                        && !movie.getStreams().get(which).getHeader().isEmpty()) {
                    PlayerPrefs.header = movie.getStreams().get(which).getHeader();
                }
                if (movie.getStreams().get(which).getUserAgent() != null
                        && !movie.getStreams().get(which).getUserAgent().isEmpty()) {
                    PlayerPrefs.userAgent = movie.getStreams().get(which).getUserAgent();
                }
                // Each genre name overwrites subtitleUrl, so after the loop it holds the last
                // genre's name, or its old value when the movie has no genres; that field is later
                // passed into PlaybackRequest.create here and in LinkResolveCallback.
                Iterator<GenreItem> iterator = movie.getGenres().iterator();
                while (iterator.hasNext()) {
                    delegate.subtitleUrl = iterator.next().getName();
                }
                int embed = movie.getStreams().get(which).getEmbed();
                Context context = delegate.context;
                // Embed is tested before supported hosts, so a stream with both flags set to 1
                // opens EmbedActivity and is never resolved.
                if (embed == 1) {
                    Intent intent = new Intent(context, EmbedActivity.class);
                    intent.putExtra("link", movie.getStreams().get(which).getLink());
                    intent.putExtra("movie", movie);
                    context.startActivity(intent);
                } else if (movie.getStreams().get(which).getSupportedHosts() == 1) {
                    LinkResolver resolver = new LinkResolver(context);
                    SettingsProvider settingsProvider = delegate.settingsProvider;
                    // The static resolver key is set only when the settings hold one and
                    // KeyCheckHelpers.lacksKey returns false; the listener is attached before
                    // resolve so the result reaches LinkResolveCallback with this same stream
                    // index.
                    if (settingsProvider.settings().getApiKey() != null
                            && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(settingsProvider)) {
                        LinkResolver.apiKey = settingsProvider.settings().getApiKey();
                    }
                    LinkResolver.token = PlayerPrefs.resolverToken;
                    resolver.listener = new LinkResolveCallback(delegate, movie, which);
                    resolver.resolve(movie.getStreams().get(which).getLink());
                } else {
                    // Direct play: the context is cast to the player activity, so the adapter must
                    // have been created with that activity.
                    PlaybackRequest request = PlaybackRequest.create(movie.getId(), null,
                            movie.getStreams().get(which).getQuality(),
                            "0", movie.getTitle(),
                            movie.getStreams().get(which).getLink(),
                            movie.getPosterPath(), null, null,
                            null, null, null, null, null,
                            null, null, movie.getPremium(),
                            movie.getStreams().get(which).getHls(),
                            movie.getExternalId(),
                            movie.getBackdropPath(),
                            movie.getRecapFlag(), movie.getRecapStart(), delegate.subtitleUrl,
                            null, movie.getVoteAverage(),
                            movie.getStreams().get(which).getDrmUuid(),
                            movie.getStreams().get(which).getDrmLicenseUri(), movie.getStreams().get(which).getDrm());
                    ((EasyPlexMainPlayer) context).launch(request);
                }
                break;
            }
            case 1: {
                CastManager.CastSessionListener listener = (CastManager.CastSessionListener) target;
                MediaItem movie = (MediaItem) data;
                // Same embed-then-supported-hosts order as kind 0, but each action is delegated to
                // the cast listener.
                if (movie.getStreams().get(which).getEmbed() == 1) {
                    listener.openEmbed(movie.getStreams().get(which).getLink());
                } else if (movie.getStreams().get(which).getSupportedHosts() == 1) {
                    listener.resolveLinks(movie, which, movie.getStreams().get(which));
                } else {
                    CastManager manager = listener.manager;
                    Session session = androidx.fragment.app.CastSessions.current(manager.context);
                    // A connected cast session wins; without one, an external-player setting of 1
                    // picks playExternal and any other value picks playInternal.
                    if (session != null && session.isConnected()) {
                        listener.startCast(movie, movie.getStreams().get(which).getLink());
                    } else if (manager.settingsProvider.settings().getExternalPlayer() == 1) {
                        listener.playExternal(movie, which, movie.getStreams().get(which));
                    } else {
                        listener.playInternal(movie, which, movie.getStreams().get(which));
                    }
                }
                break;
            }
            case 2: {
                SettingsActivity activity = (SettingsActivity) target;
                ArrayList list = (ArrayList) data;
                // The chosen entry is stored as a String, so data must be a list of strings; the
                // label below reads the value back from preferences, falling back to default.
                activity.editor.putString("player_aspect_ratio", (String) list.get(which)).apply();
                activity.preferences.getString("player_aspect_ratio", "default");
                activity.binding.aspectRatioText.setText(String.format(activity.getString(R.string.current_aspect_ratio),
                        activity.preferences.getString("player_aspect_ratio", "default")));
                d.dismiss();
                break;
            }
            default:
                // Any kind other than 0 to 2 forwards the dialog and clicked index to the
                // factory's static b.
                DeletePaymentMethodDialogFactory.b((DeletePaymentMethodDialogFactory) target, (PaymentMethod) data, d, which);
                break;
        }
    }
}
