/*
 * Click handler that requests a status from the API and delivers it through a fresh LiveData to a
 * ConfirmationObserver bound to the fragment's view lifecycle. It then rewires the dialog's close
 * button and shows the dialog. Every view and the window parameters are passed in by the creator
 * and kept final.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.sylario.R;

import w9.LiveDataResultObserver;
import repository.MediaRepository;

public final class ObserveCloseClickListener implements View.OnClickListener {
    public final Button button;
    public final ImageButton closeButton;
    public final LinearLayout container;
    public final Dialog dialog;
    public final SubscriptionStatusSubscriber fragment;
    public final WindowManager.LayoutParams params;
    public final TextView title;

    @Override
    public final void onClick(View view) {
        CommentsFragment homeFragment = fragment.fragment;
        // The repository is reached through the subscriber's fragment, so that fragment's
        // userViewModel must already be set up.
        MediaRepository repository = homeFragment.userViewModel.repository;
        // A new LiveData is made per click, so each click starts its own request and its own
        // observer.
        MutableLiveData liveData = new MutableLiveData<>();
        // The request is enqueued rather than run inline, so the dialog below is shown without
        // waiting for the status.
        repository.apiService.fetchStatus().enqueue(new LiveDataResultObserver(liveData));
        // getViewLifecycleOwner throws if the fragment has no view, so the click must happen while
        // its view exists.
        liveData.observe(homeFragment.getViewLifecycleOwner(), new ConfirmationObserver(fragment, button, container, closeButton));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogActionListener(title, button, closeButton, 0));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Argument order differs from field order; the button, container and close button go to
     * ConfirmationObserver, and the title, button and close button go to DialogActionListener.
     */
    public ObserveCloseClickListener(SubscriptionStatusSubscriber fragment, Button button, LinearLayout container,
            ImageButton closeButton, Dialog dialog, TextView title, WindowManager.LayoutParams params) {
        this.fragment = fragment;
        this.button = button;
        this.container = container;
        this.closeButton = closeButton;
        this.dialog = dialog;
        this.title = title;
        this.params = params;
    }
}
