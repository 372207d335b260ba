package androidx.fragment.app;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import comments.CommentsAdapter;

import episodes.Episode2;

import io.reactivex.rxjava3.functions.Action;

import kb.HistoryAdapter;

import models.MovieDetailsModel;

/**
 * The app's merged callbacks; c picks the branch, d and e are the captured objects.
 * 3: a comment of a movie was deleted, so its comments reload (d the screen, e the movie id).
 * 4: a title leaves the watch history after the remove dialog (d the history row, e the title).
 * 5: the AdMob rewarded ad of an episode paid out, so the episode's streams load (d the screen,
 * e the episode).
 */
public final class g_2 implements CommentsAdapter.ActionListener, Action, OnUserEarnedRewardListener {

    public final int c;
    public final Object d;
    public final Object e;

    public g_2(int kind, Object target, Object value) {
        this.c = kind;
        this.d = target;
        this.e = value;
    }

    @Override
    public void onAction() {
        MovieDetailsActivity activity = (MovieDetailsActivity) d;
        activity.viewModel.loadComments(Integer.parseInt((String) e));
    }

    @Override
    public void run() {
        HistoryAdapter.HistoryViewHolder row = (HistoryAdapter.HistoryViewHolder) d;
        MovieDetailsModel title = (MovieDetailsModel) e;
        row.adapter.repository.historyDao.deleteById(Integer.parseInt(title.getId()));
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((EpisodeDetailsActivity) d).loadStreams((Episode2) e);
    }
}
