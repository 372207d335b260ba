/*
 * Shows the library as two swipeable pages under matching tabs, favourites first and then my list.
 * The pager builds each page fragment when it is needed, and the tab mediator keeps the tab labels
 * and the selected tab in step with the pager.
 */
package history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sylario.R;

/**
 * The library section of the main screen: the favourites tab and the "my list" tab.
 */
public class LibraryFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_library, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ViewPager2 pager = view.findViewById(R.id.library_pager);
        // Passing this fragment makes the pages its child fragments, so they follow its lifecycle.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new FavoriteFragment() : new MyListFragment();
            }

            @Override
            public int getItemCount() {
                // Must stay equal to the number of positions that createFragment and the tab
                // labels handle.
                return 2;
            }
        });
        new TabLayoutMediator(view.findViewById(R.id.library_tabs), pager, (tab, position) -> tab.setText(position == 0
                ? R.string.library_favorites : R.string.my_list)).attach();
    }
}
