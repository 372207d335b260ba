package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.observers.ClickHandler;

import com.sylario.ui.casts.CastDetailsActivity;

import model.cast.Credits;

/**
 * Receives a cast member's credits (social profile ids) on the cast screen: wires the Facebook and
 * Instagram buttons to open the profiles, then hides the loader and shows the content. kind is the
 * creator's case number, kept as given.
 */
public final class CreditsObserver implements Observer<Credits> {
    public final CastDetailsActivity activity;
    public final int kind;

    public CreditsObserver(CastDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Credits credits) {
        if (credits != null) {
            activity.binding.facebookButton.setOnClickListener(new ClickHandler(0, activity, credits));
            activity.binding.instagramButton.setOnClickListener(new DispatchClickListener(1, activity, credits));
        }
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
    }
}
