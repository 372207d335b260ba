/*
 * Click handler for home menu entries, chosen by an action code fixed at construction. Action 0
 * opens a profile screen, and action 1 opens a full-screen bottom sheet of the latest titles.
 * Action 2 opens the configured link in a browser, and any other code signs the user out. Sign-out
 * clears every local store the fragment holds, then restarts at the splash screen.
 */
package app.home;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogCloseListener;

import com.sylario.R;
import com.sylario.ui.profile.EditProfileActivity;
import com.sylario.ui.splash.SplashActivity;
import com.sylario.ui.users.UserProfiles;
import com.facebook.login.LoginManager;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment2 fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // A profile selection of 1 opens the profile chooser; any other value, including
                // 0, goes straight to profile editing.
                if (fragment.settingsManager.getSettings().getProfileSelection() == 1) {
                    fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), UserProfiles.class));
                } else {
                    fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), EditProfileActivity.class));

                }

                break;
            case 1: {
                Dialog dialog = new Dialog(fragment.requireActivity());
                // The sheet is built like the other home lists: genres dialog layout, anchored at
                // the bottom and sized to fill the screen.
                WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogFactory.setupDialog(dialog, 1, R.layout.dialog_movies_by_genres, false));
                DialogWindowUtils.copyWindowAttributes(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recycler = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle))
                        .setText(fragment.requireActivity().getString(R.string.latest_movies_amp_series));
                // The list type decides which list getListData delivers here. The observer is
                // bound to the fragment's view lifecycle and removed when the sheet is dismissed,
                // so it stops receiving once either happens.
                fragment.moviesListViewModel.listType.setValue("topteen");
                LatestObserver latestObserver = new LatestObserver(fragment, recycler, 1);
                fragment.moviesListViewModel.getListData().observe(fragment.getViewLifecycleOwner(), latestObserver);
                // The lambda calls getListData again on dismiss, so removal relies on it returning
                // the same LiveData the observer was added to.
                dialog.setOnDismissListener(d -> fragment.moviesListViewModel.getListData().removeObserver(latestObserver));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                break;
            }
            case 2:
                // A null or empty link makes the click do nothing; the value is not trimmed, so
                // surrounding whitespace reaches Uri.parse.
                if (fragment.settingsManager.getSettings().getLinkUrl() != null && !fragment.settingsManager.getSettings().getLinkUrl().isEmpty()) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.settingsManager.getSettings().getLinkUrl()));
                    // An ACTION_VIEW intent needs an app that can handle the URI; without one,
                    // startActivity throws ActivityNotFoundException.
                    fragment.requireActivity().startActivity(browserIntent);
                }
                break;
            // Sign-out path for every code other than 0, 1 and 2. The sign-in client's sign-out
            // task is not awaited, so the clearing below runs right away.
            default:
                // sign out
                fragment.googleSignInClient.signOut().addOnCompleteListener(fragment.requireActivity(), new NoOpTaskListener());

                LoginManager.getInstance().logOut();

                // Auth, token, settings, session, stored records and cache are all cleared before
                // navigation, so the splash screen starts with none of these stores filled.
                fragment.authManager.clearAuth();
                fragment.tokenManager.clearToken();
                fragment.settingsManager.clearSettings();
                fragment.sessionManager.clearSession();
                fragment.localRepository.clearRecords();
                fragment.localRepository.clearCache();


                // Finishing the activity after starting the splash screen removes the home screen
                // from the back stack, so Back cannot return to it.
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                fragment.requireActivity().finish();
                break;
        }
    }

    /**
     * Fragment first, then action; neither is validated.
     */
    public HomeMenuClickListener(HomeFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
