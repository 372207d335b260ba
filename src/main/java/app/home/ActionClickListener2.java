/*
 * Handles three kinds of click for CommentsFragment, picked by the type given to the constructor.
 * Type 0 checks for a login token and then observes the plans LiveData. Type 1 opens a
 * full-screen, bottom-anchored dialog that lists streaming genres through a switchMap. Any other
 * type signs the user out everywhere, clears local state and restarts at the splash screen. The
 * listener holds only the fragment and the type, and every piece of state it reads or clears lives
 * on that fragment.
 */
package app.home;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogCloseListener;

import com.sylario.R;
import com.sylario.ui.splash.SplashActivity;
import com.facebook.login.LoginManager;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import genres.GenreMapper;

import app.util.AppUtils;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Branch selector, fixed at construction: 0 is the plans check, 1 is the streaming dialog, and
     * every other value falls to sign-out.
     */
    public final int type;
    public final CommentsFragment fragment;

    public ActionClickListener2(CommentsFragment commentsFragment, int type) {
        this.type = type;
        this.fragment = commentsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CommentsFragment commentsFragment = this.fragment;
        switch (i) {
            case 0:
                // A null token counts as logged out. The toast is shown and nothing is observed.
                if (commentsFragment.playerControl.getAuthData().getToken() == null) {
                    AppUtils.showToast(commentsFragment.requireActivity(), commentsFragment.requireActivity().getString(R.string.login_to_subscribe));
                    return;
                } else {
                    // Observers this view owner already has on plansResponse are dropped first.
                    // Otherwise repeated taps would stack PlansObservers, and each one would open
                    // its own plans dialog on every emission. LiveData hands an existing value to
                    // a new observer at once, so the dialog can open right away from a cached
                    // response.
                    commentsFragment.plansViewModel.plansResponse.removeObservers(commentsFragment.getViewLifecycleOwner());
                    commentsFragment.plansViewModel.plansResponse.observe(commentsFragment.getViewLifecycleOwner(), new PlansObserver(commentsFragment, 0));
                    return;
                }
            case 1:
                final Dialog dialog = new Dialog(commentsFragment.requireActivity());
                final WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setupDialog(dialog, 1, R.layout.dialog_movies_by_genres, false));
                DialogWindowUtils.copyAttributes(dialog, params);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog window fills the
                // screen and is anchored to the bottom edge.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(commentsFragment.requireActivity().getString(R.string.streaming_home));
                // switchMap hands the current listType value to GenreMapper once the result is
                // observed. Any later change to listType swaps in a fresh genre source and drops
                // the old one.
                commentsFragment.streamingGenresViewModel.listType.setValue("streaming");
                LiveData genreLiveData = Transformations.switchMap(commentsFragment.streamingGenresViewModel.listType, new GenreMapper(commentsFragment.streamingGenresViewModel, 3));
                final Observer listObserver = new RecyclerSetupObserver(commentsFragment, recyclerView, 2);
                genreLiveData.observe(commentsFragment.getViewLifecycleOwner(), listObserver);
                // Removing the observer on dismiss matters because it is tied to the fragment's
                // view lifecycle, not to the dialog. Without the removal it would keep filling a
                // closed dialog's recycler, and each reopen would add another observer.
                dialog.setOnDismissListener(d -> genreLiveData.removeObserver(listObserver));
                dialog.show();
                // The layout params are applied after show(), once the dialog window exists, so
                // the full-screen bottom sizing takes effect on the shown window.
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 5));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            default:
                // Sign-out ends every session before local data is cleared: Google, the server
                // call, then Facebook. The server logout result goes to an empty subscriber and
                // does not block the next steps; it carries the token read now, before the clear.
                commentsFragment.googleSignInClient.signOut().addOnCompleteListener(commentsFragment.requireActivity(), new NoOpTaskListener());
                commentsFragment.authRepository.api.logout("Bearer " + commentsFragment.authManager.getToken().getAccessToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptySubscriber());
                LoginManager.getInstance().logOut();
                commentsFragment.playerControl.clear();
                commentsFragment.playbackHandler.clear();
                SharedPreferences.Editor editor = commentsFragment.playbackHandler.editor;
                // commit() writes synchronously, so each of the three profile keys is gone before
                // the splash activity starts below.
                editor.remove("profile_id").commit();
                editor.remove("profile_name").commit();
                editor.remove("profile_avatar").commit();
                commentsFragment.settingsProvider.clear();
                commentsFragment.sessionManager.clear();
                commentsFragment.storageManager.clearData();
                commentsFragment.storageManager.clearCache();
                // The splash screen is started and the host activity is finished, so Back does not
                // return to the signed-out screen.
                commentsFragment.startActivity(new Intent(commentsFragment.requireActivity(), SplashActivity.class));
                commentsFragment.requireActivity().finish();
                return;
        }
    }
}
