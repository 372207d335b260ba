package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the tabbed main layout (main_activity): app bar, tabs, the included toolbar's binding
 * and the pager. Its one observed local field is the toolbar binding.
 */
public abstract class MainBindingBase extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final MainToolbarBinding toolbar;
    public final ViewPager2 viewPager;

    protected MainBindingBase(Object bindingComponent, View root, AppBarLayout appBar, TabLayout tabLayout,
                              MainToolbarBinding toolbar, ViewPager2 viewPager) {
        super(bindingComponent, root, 1);
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
