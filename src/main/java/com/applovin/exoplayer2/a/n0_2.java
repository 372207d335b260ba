/*
 * Multi-role callback holding a kind c and two objects d and e, which each interface method casts
 * to the types it needs. Only accept, invoke and run branch on c; the subtitle, preference,
 * popup-menu and dialog callbacks ignore it. Its roles include unpacking a downloaded subtitle
 * archive by format, reporting download-info errors to engine listeners, starting a directory
 * picker, deleting a comment on the server, and saving or removing watchlist and history rows.
 */
package com.applovin.exoplayer2.a;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.preference.Preference;

import app.player.ui.WatchlistToggleObserver;

import com.applovin.exoplayer2.ak_2;
import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

import comments.CommentsAdapter;
import comments.DeleteCommentObserver;

import engine.DownloadEngine;
import engine.DownloadEngineListener;

import net.lingala.zip4j.model.FileHeader;

import history.HistoryFragment;
import history.SerieHistoryFragment;

import io.sentry.n_2;

import comments.CommentItem;

import java.io.File;
import java.util.UUID;

import models.History;
import app.media.MediaItem;

import net.lingala.zip4j.exception.ZipException;

import player.AssSubtitleLoader;
import player.SrtSubtitleLoader;
import player.VttSubtitleLoader;

import preferences.DownloadPreferenceFragment;

import repository.MediaRepository;

import subtitles.SubtitleItem;

import utils.SubtitleDownloader;

public final class n0_2 implements com.applovin.exoplayer2.l.p_2.a_2, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, io.reactivex.rxjava3.functions.Consumer, Preference.OnPreferenceClickListener, io.reactivex.rxjava3.functions.Action, SubtitleDownloader.Listener, ListenerSet.Event, DialogMaker.NegativeClickListener, io.sentry.util.c_2.a_2 {
    // Selects which of the shared callbacks handles d and e.
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * Picks a loader by the subtitle's format: vtt, ass and srt each open subs.zip under the app's
     * external files directory and run the matching loader over every entry header, while a null,
     * empty or other format shows the cannot_load_subs toast. The comparison is case-sensitive, so
     * a format of "VTT" reaches the toast. ZipException from any step propagates to the caller.
     */
    @Override
    public final void onDownloadComplete(File file) throws ZipException {

            EasyPlexMainPlayer.SubtitleDownloadObserver listener = (EasyPlexMainPlayer.SubtitleDownloadObserver) d;
            SubtitleItem s = (SubtitleItem) e;
            Log.f("TAG", "file download completed");
            net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile("subs.zip");
            FileHeader header = zipFile.getFileHeader(listener.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
            // When getFileHeader finds an entry, that entry is removed and no loader runs for this
            // download.
            if (header != null) {
                zipFile.removeFile(header);
            } else {
                if (s.getFormat() != null && !s.getFormat().isEmpty() && s.getFormat().equals("vtt")) {
                    net.lingala.zip4j.ZipFile zipFile2 = new net.lingala.zip4j.ZipFile(listener.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
                    zipFile2.getFileHeaders().forEach(new VttSubtitleLoader(listener,file,1));
                } else if (s.getFormat() != null && !s.getFormat().isEmpty() && s.getFormat().equals("ass")) {
                    net.lingala.zip4j.ZipFile zipFile2 = new net.lingala.zip4j.ZipFile(listener.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
                    zipFile2.getFileHeaders().forEach(new AssSubtitleLoader(listener,file,1));
                } else if (s.getFormat() != null && !s.getFormat().isEmpty() && s.getFormat().equals("srt")) {
                    net.lingala.zip4j.ZipFile zipFile2 = new net.lingala.zip4j.ZipFile(listener.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
                    zipFile2.getFileHeaders().forEach(new SrtSubtitleLoader(listener, file,1));
                } else {
                    Toast.makeText(listener.outer, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
                }
            }
    }

    /**
     * Kind 3 reads d as the engine, e as the UUID whose info was being fetched and arg as the
     * failure; it logs the error and then notifies the listeners. Any other kind forwards d, e and
     * arg to n_2.d.
     */
    @Override
    public final void accept(Object arg) {
        switch (c) {
            case 3:
                DownloadEngine engine = (DownloadEngine) d;
                UUID uuid = (UUID) e;
                Throwable t = (Throwable) arg;
                android.util.Log.e("f", "Getting info " + uuid + " error: " + android.util.Log.getStackTraceString(t));
                // The loop runs only when hasListeners() is true, and null entries in the listener
                // collection are skipped.
                if (engine.hasListeners()) {
                    for (DownloadEngineListener engineListener : engine.listeners) {
                        if (engineListener != null) {
                            engineListener.onInfoError();
                        }
                    }
                }
                break;
            default:
                n_2.d((n_2) d, (File) e, (io.sentry.hints.f_2) arg);
        }
    }

    /**
     * selectedPrefKey is set before the picker launches, so it is already in place when a result
     * for this launch arrives; returning true marks the click as handled.
     */
    @Override
    public final boolean onPreferenceClick(Preference p) {
       DownloadPreferenceFragment downloadPreferenceFragment = (DownloadPreferenceFragment) d;
        Uri uri = (Uri) e;
        downloadPreferenceFragment.selectedPrefKey = downloadPreferenceFragment.getString(R.string.pref_key_move_after_download_in);
        downloadPreferenceFragment.dirChooseLauncher.launch(uri);
        return true;
    }

    /**
     * Kinds 0 and 1 pass d, e and the listener to a_2.g0 and a_2.s; kind 9 calls M0 with an
     * EventTime and a String; any other kind calls S0 with no arguments.
     */
    @Override
    public final void invoke(Object arg) {
        b_2.a_2 eventTime;
        switch (c) {
            case 0:
               eventTime = (b_2.a_2) d;
                ak_2 playerValue = (ak_2) e;
                a_2.g0(eventTime, playerValue,(b_2) arg);
                break;
            case 1:
                eventTime = (b_2.a_2) d;
                com.applovin.exoplayer2.c.e_2 decoderValue = (com.applovin.exoplayer2.c.e_2) e;
                a_2.s(eventTime, decoderValue,(b_2) arg);
                break;
            case 9:
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) d;
                String value = (String) e;
                ((AnalyticsListener) arg).M0(time, value);
                break;
            default:
                ((AnalyticsListener) arg).S0();
        }
    }

    /**
     * Only the delete item starts a server call, yet every item returns true so the popup treats
     * the click as handled. The delete subscribes on io and reports on the main thread to a
     * DeleteCommentObserver built around the adapter.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem p) {
        CommentsAdapter.CommentViewHolder holder = (CommentsAdapter.CommentViewHolder) d;
        CommentItem commentItem = (CommentItem) e;
        CommentsAdapter adapter = holder.outer;
        if (p.getItemId() == R.id.delete_menu) {
            adapter.repository.apiService.deleteComment(String.valueOf(commentItem.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteCommentObserver(adapter));
        }
        return true;
    }

    /**
     * Kind 5 saves the item through the watchlist DAO, kind 6 removes it via the history
     * fragment's view model, and any other kind logs the title and deletes the History row.
     */
    @Override
    public final void run() {
        WatchlistToggleObserver watchlistToggleObserver;
        switch (c) {
            case 5:
                watchlistToggleObserver = (WatchlistToggleObserver) d;
                MediaItem item = (MediaItem) e;
                watchlistToggleObserver.owner.outer.mediaRepository.watchlistDao.save(item);
                break;
            case 6:
                HistoryFragment.ItemCallback historyCallback = (HistoryFragment.ItemCallback) d;
                MediaItem item2 = (MediaItem) e;
                historyCallback.outer.viewModel.removeItem(item2);
                break;
            default:
                SerieHistoryFragment.ItemCallback mediaInfoRunnable = (SerieHistoryFragment.ItemCallback) d;
                History history = (History) e;
                MediaRepository repository = mediaInfoRunnable.outer.repository;
                Object[] args = {history.getTitle()};
                ss.a_2.a.f("Removing %s to database", args);
                repository.historyDao.delete(history);
                break;
        }
    }

    /**
     * Kind first, then the target d and the extra object e.
     */
    public n0_2(int kind, Object target, Object arg) {
        this.c = kind;
        this.d = target;
        this.e = arg;
    }

    @Override
    public final void onNegativeClick(DialogMaker dialogMaker) {
        // Forwards d as a transition name, e as a String and the dialog maker to the static
        // PayPalContinueButton.b.
        PayPalContinueButton.b((PEnums.TransitionName) d, (String) e, dialogMaker);
    }
}
