/*
 * Shows the watch history as two swipeable pages, movies then series, under matching tabs, with a
 * button that opens a confirm dialog for clearing it. The dialog's confirm button is handed to
 * ClickRouter kind 3, together with the home page found by tag and the dialog itself, so the
 * clearing happens there.
 */
package kb;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sylario.R;

import app.home.CommentsFragment;
import app.listeners.ClickRouter;

import history.MovieHistoryFragment;
import history.SerieHistoryFragment;

/**
 * The watch-history section that the home screen opens in the main activity: a movies tab and a
 * series tab, each the history of that type on this device, and a button that clears it all
 * after a confirm (ClickRouter kind 3, through the home page this section was opened over).
 */
public class HomeSectionFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_section, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ViewPager2 pager = view.findViewById(R.id.section_pager);
        TabLayout tabs = view.findViewById(R.id.section_tabs);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new MovieHistoryFragment() : new SerieHistoryFragment();
            }

            @Override
            public int getItemCount() {
                // Must match the positions that createFragment and the tab labels handle.
                return 2;
            }
        });
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(position == 0
                ? R.string.home5_history_movies : R.string.home5_history_series)).attach();
        view.findViewById(R.id.clear_history_button).setOnClickListener(v -> confirmClear());
    }

    private void confirmClear() {
        Dialog dialog = new Dialog(requireContext());
        // Must come before setContentView, since window features can't be requested once the
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_settings);
        ((TextView) dialog.findViewById(R.id.confirm_text)).setText(R.string.library_clear_history_question);
        // Looked up by its simple class name in the parent fragment manager. If no fragment has
        // that tag, home is null and is passed on as null; if a fragment of another type has the
        // tag, the cast throws.
        CommentsFragment home = (CommentsFragment) getParentFragmentManager()
                .findFragmentByTag(CommentsFragment.class.getSimpleName());
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ClickRouter(3, home, dialog));
        // Close only dismisses the dialog; nothing is cleared.
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
