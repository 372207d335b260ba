/*
 * Holds typed references to the views of one large layout, so callers reach them as fields instead
 * of finding them by id. It has no behaviour of its own. The constructor hands the binding
 * component and root to ViewDataBinding with a local field count of 1, then copies each argument
 * into the field of the same name. The class is abstract, so a subclass must supply every view in
 * constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Every field is public and final. It is assigned once in the constructor and can't be replaced
 * later, though the view it refers to can still be changed. Nothing here checks the arguments, so
 * a null passed in stays null in its field.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
    /**
     * The field order, the constructor parameter order and the assignment order all match, so keep
     * the three aligned when adding or removing a view.
     */
    public final TextView castText;
    public final TextView bottomTitle;
    public final AppBarLayout appBar;
    public final FrameLayout adContainer;
    public final TextView bottomSubtitle;
    public final RecyclerView cardList;
    public final TextView searchText;
    public final LinearLayout headerLayout;
    public final ImageView logoImage;
    public final RelativeLayout searchBar;
    public final TextView scrollTitle;
    public final ImageView menuIcon;
    /**
     * The DrawerLayout and the NavigationView below are separate fields, and this class does not
     * link them in any way.
     */
    public final DrawerLayout drawer;
    public final TextView homeTitle;
    public final FrameLayout bottomFrame;
    public final FrameLayout bottomOverlay;
    /**
     * CircleIndicator2 comes from the me.relex circleindicator library. It is only stored here and
     * is not attached to any RecyclerView.
     */
    public final CircleIndicator2 pageIndicator;
    public final TextView emptyText;
    /**
     * Eight separate LinearLayout fields numbered 1 to 8. They are not an array, so each one is
     * reached by its own name.
     */
    public final LinearLayout row1Layout;
    public final LinearLayout row2Layout;
    public final LinearLayout row3Layout;
    public final LinearLayout row4Layout;
    public final LinearLayout row5Layout;
    public final LinearLayout row6Layout;
    public final LinearLayout row7Layout;
    public final LinearLayout row8Layout;
    public final ImageView shareIcon;
    public final TextView countText;
    public final FrameLayout bannerFrame;
    public final TextView errorText;
    public final LinearLayout navigationFrame;
    public final NavigationView navigationView;
    public final TextView titleView;
    public final LinearLayout navItemLayout;
    public final TextView subtitleView;
    public final LinearLayout navFooterLayout;
    public final TextView navTitle;
    public final ProgressBar loadingBar;
    public final TextView navSubtitle;
    public final Button retryButton;
    /**
     * Most fields from here down to downloadList are RecyclerViews. This class sets no adapter or
     * layout manager on any of them, and a RecyclerView shows nothing until both are set.
     */
    public final RecyclerView episodeList;
    public final LinearLayout extraLayout;
    public final RecyclerView seasonList;
    public final RecyclerView topList;
    public final RecyclerView similarList;
    public final RecyclerView gallerylist;
    public final RecyclerView photolist;
    public final LinearLayout castLayout;
    public final RecyclerView castList;
    public final RecyclerView movielist;
    public final RecyclerView list;
    public final RecyclerView otherList;
    public final RecyclerView tagList;
    public final RecyclerView reviewList;
    public final RecyclerView trailerList;
    public final LinearLayout favoriteLayout;
    public final RecyclerView favoriteList;
    public final LinearLayout genreLayout;
    public final RecyclerView genreList;
    public final LinearLayout historyLayout;
    public final RecyclerView historyList;
    public final LinearLayout recentLayout;
    public final RecyclerView recentList;
    public final LinearLayout downloadLayout;
    public final RecyclerView downloadList;
    public final NestedScrollView scrollContainer;
    public final TextView navFooterText;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView refreshTitle;
    /**
     * The only field whose type is a class from this package rather than a view widget, so
     * anything it holds is reached through that object and not through fields here.
     */
    public final IncludedLayoutBinding includedLayout;
    public final TextView sectionTitle;
    public final TextView shareText;
    public final FrameLayout contentFrame;
    public final FrameLayout rootContainer;

    /**
     * Arguments are matched purely by position. Many parameters share a type (TextView,
     * LinearLayout, RecyclerView, FrameLayout), so swapping two of the same type still compiles
     * but puts each view in the other's field.
     */
    public MainLayoutBinding(Object bindingComponent, View root, TextView castText, TextView bottomTitle, AppBarLayout appBar,
                             FrameLayout adContainer, TextView bottomSubtitle, RecyclerView cardList, TextView searchText, LinearLayout headerLayout,
                             ImageView logoImage, RelativeLayout searchBar, TextView scrollTitle, ImageView menuIcon, DrawerLayout drawer,
                             TextView homeTitle, FrameLayout bottomFrame, FrameLayout bottomOverlay, CircleIndicator2 pageIndicator, TextView emptyText,
                             LinearLayout row1Layout, LinearLayout row2Layout, LinearLayout row3Layout, LinearLayout row4Layout, LinearLayout row5Layout,
                             LinearLayout row6Layout, LinearLayout row7Layout, LinearLayout row8Layout, ImageView shareIcon, TextView countText,
                             FrameLayout bannerFrame, TextView errorText, LinearLayout navigationFrame, NavigationView navigationView, TextView titleView,
                             LinearLayout navItemLayout, TextView subtitleView, LinearLayout navFooterLayout, TextView navTitle, ProgressBar loadingBar,
                             TextView navSubtitle, Button retryButton, RecyclerView episodeList, LinearLayout extraLayout, RecyclerView seasonList,
                             RecyclerView topList, RecyclerView similarList, RecyclerView gallerylist, RecyclerView photolist, LinearLayout castLayout,
                             RecyclerView castList, RecyclerView movielist, RecyclerView list, RecyclerView otherList, RecyclerView tagList,
                             RecyclerView reviewList, RecyclerView trailerList, LinearLayout favoriteLayout, RecyclerView favoriteList,
                             LinearLayout genreLayout, RecyclerView genreList, LinearLayout historyLayout, RecyclerView historyList,
                             LinearLayout recentLayout, RecyclerView recentList, LinearLayout downloadLayout, RecyclerView downloadList,
                             NestedScrollView scrollContainer, TextView navFooterText, SwipeRefreshLayout refreshLayout, TextView refreshTitle,
                             IncludedLayoutBinding includedLayout, TextView sectionTitle, TextView shareText, FrameLayout contentFrame,
                             FrameLayout rootContainer) {
        // The third argument is the number of local fields ViewDataBinding observes for this
        // binding; here there is one.
        super(bindingComponent, root, 1);
        // Plain copies with no checks or side effects, in the same order as the field
        // declarations.
        this.castText = castText;
        this.bottomTitle = bottomTitle;
        this.appBar = appBar;
        this.adContainer = adContainer;
        this.bottomSubtitle = bottomSubtitle;
        this.cardList = cardList;
        this.searchText = searchText;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.searchBar = searchBar;
        this.scrollTitle = scrollTitle;
        this.menuIcon = menuIcon;
        this.drawer = drawer;
        this.homeTitle = homeTitle;
        this.bottomFrame = bottomFrame;
        this.bottomOverlay = bottomOverlay;
        this.pageIndicator = pageIndicator;
        this.emptyText = emptyText;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row3Layout = row3Layout;
        this.row4Layout = row4Layout;
        this.row5Layout = row5Layout;
        this.row6Layout = row6Layout;
        this.row7Layout = row7Layout;
        this.row8Layout = row8Layout;
        this.shareIcon = shareIcon;
        this.countText = countText;
        this.bannerFrame = bannerFrame;
        this.errorText = errorText;
        this.navigationFrame = navigationFrame;
        this.navigationView = navigationView;
        this.titleView = titleView;
        this.navItemLayout = navItemLayout;
        this.subtitleView = subtitleView;
        this.navFooterLayout = navFooterLayout;
        this.navTitle = navTitle;
        this.loadingBar = loadingBar;
        this.navSubtitle = navSubtitle;
        this.retryButton = retryButton;
        this.episodeList = episodeList;
        this.extraLayout = extraLayout;
        this.seasonList = seasonList;
        this.topList = topList;
        this.similarList = similarList;
        this.gallerylist = gallerylist;
        this.photolist = photolist;
        this.castLayout = castLayout;
        this.castList = castList;
        this.movielist = movielist;
        this.list = list;
        this.otherList = otherList;
        this.tagList = tagList;
        this.reviewList = reviewList;
        this.trailerList = trailerList;
        this.favoriteLayout = favoriteLayout;
        this.favoriteList = favoriteList;
        this.genreLayout = genreLayout;
        this.genreList = genreList;
        this.historyLayout = historyLayout;
        this.historyList = historyList;
        this.recentLayout = recentLayout;
        this.recentList = recentList;
        this.downloadLayout = downloadLayout;
        this.downloadList = downloadList;
        this.scrollContainer = scrollContainer;
        this.navFooterText = navFooterText;
        this.refreshLayout = refreshLayout;
        this.refreshTitle = refreshTitle;
        this.includedLayout = includedLayout;
        this.sectionTitle = sectionTitle;
        this.shareText = shareText;
        this.contentFrame = contentFrame;
        // The constructor ends here. It neither inflates views nor calls any method on them.
        this.rootContainer = rootContainer;
    }
}
