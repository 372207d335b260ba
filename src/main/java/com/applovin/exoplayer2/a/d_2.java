package com.applovin.exoplayer2.a;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.player.ui.EpisodesAdapter;

import com.sylario.R;
import com.sylario.ui.devices.UserDevicesManagement;

import io.reactivex.rxjava3.functions.Consumer;

import model.cast.Credits;

import tasks.PlaybackTask;

/**
 * The app's merged callbacks; e picks the branch and d is the captured object.
 * 3: the answer of the user-plan check of the devices screen (d the screen): without a plan the
 * screen says so and closes. 10: the episode an episode list just played goes into the watch
 * history (d the row). 17: loaded movie credits go into the view model's LiveData (d).
 */
public final class d_2 implements ie.b_2.a_2, Runnable, Consumer<Object> {

    public final Object d;
    public final int e;

    public d_2(Object target, int kind) {
        this.d = target;
        this.e = kind;
    }

    @Override
    public void d(ie.b_2.b_3 item) {
        UserDevicesManagement activity = (UserDevicesManagement) d;
        if (item.d == null) {
            Toast.makeText(activity, R.string.dispatch4_plan_not_verified, Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    @Override
    public void run() {
        new PlaybackTask((EpisodesAdapter.EpisodeViewHolder) d, e).run();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object credits) {
        ((MutableLiveData<Credits>) d).setValue((Credits) credits);
    }
}
