/*
 * Maps each layout resource id to the ViewDataBinding class that binds it, and one binding tag
 * back to its layout id. getDataBinder compares the requested id against the known layouts in turn
 * and builds the matching binding over the given view and component. An id it does not know gives
 * null. getLayoutId knows only the main toolbar's tag and gives 0 for every other tag. The class
 * keeps no state, so every successful getDataBinder call returns a new binding object.
 */
package com.sylario;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CastItemBinding;
import app.binding.DevicesManagementBinding;
import app.binding.EpisodeItemBinding;
import app.binding.FavItemBindingImpl;
import app.binding.FavoriteButtonBinding;
import app.binding.InputBindingImpl;
import app.binding.ItemBinding;
import app.binding.ItemDeviceBinding;
import app.binding.ItemFilmographieBinding;
import app.binding.LayoutEpisodesFragmentBinding;
import app.binding.MainActivityBinding;
import app.binding.MainToolbarBinding;
import app.binding.MediaItemBinding;
import app.binding.MovieItemBinding;
import app.binding.MoviePremiumBinding;
import app.binding.PopularCastersBinding;
import app.binding.ProgressBinding;
import app.binding.ProgressViews;
import app.binding.RowItemChoosedBinding;
import app.binding.RowPlayerLivetvBinding;
import app.binding.RowPlayerMoviesBinding;
import app.binding.TopTenBinding;
import app.binding.WebViewBinding;
import bindings.ItemCastDetailBinding;
import bindings.PinnedItemBinding;

/**
 * The app's data binding mapper: which binding class binds each layout. The runtime's
 * androidx.databinding.DataBinderMapperImpl asks it by this name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The first branch whose layout id equals layoutId wins. Because resource ids are distinct,
     * the order of the branches does not change the result. A new layout binds only once a branch
     * for it is added here. The binding class for each layout is the one named in its branch, not
     * one derived from the layout's file name.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_media) {
            // Example: inflating item_media passes R.layout.item_media, and the caller gets a new
            // MediaItemBinding wrapping that view.
            return new MediaItemBinding(component, view);
        } else if (layoutId == R.layout.item_toptten) {
            return new TopTenBinding(component, view);
        } else if (layoutId == R.layout.item_pinned) {
            return new PinnedItemBinding(component, view);
        } else if (layoutId == R.layout.row_item_choosed) {
            return new RowItemChoosedBinding(component, view);
        } else if (layoutId == R.layout.item_filmographie) {
            return new ItemFilmographieBinding(component, view);
        } else if (layoutId == R.layout.item_popular_casters) {
            return new PopularCastersBinding(component, view);
        } else if (layoutId == R.layout.item_episodes_genres) {
            return new EpisodeItemBinding(component, view);
        } else if (layoutId == R.layout.item) {
            return new ItemBinding(component, view);
        } else if (layoutId == R.layout.row_player_livetv) {
            return new RowPlayerLivetvBinding(component, view);
        } else if (layoutId == R.layout.row_player_movies) {
            return new RowPlayerMoviesBinding(component, view);
        } else if (layoutId == R.layout.favorite_button) {
            return new FavoriteButtonBinding(component, view);
        } else if (layoutId == R.layout.progress) {
            return new ProgressBinding(component, view);
        } else if (layoutId == R.layout.progress_views) {
            // The progress_views layout gets ProgressViews, and the separate progress layout above
            // gets ProgressBinding; these are two different layouts with two different classes.
            return new ProgressViews(component, view);
        } else if (layoutId == R.layout.layout_episodes_fragment) {
            return new LayoutEpisodesFragmentBinding(component, view);
        } else if (layoutId == R.layout.item_cast_detail) {
            return new ItemCastDetailBinding(component, view);
        } else if (layoutId == R.layout.item_device) {
            return new ItemDeviceBinding(component, view);
        } else if (layoutId == R.layout.activity_devices_management) {
            return new DevicesManagementBinding(component, view);
        } else if (layoutId == R.layout.main_toolbar_others) {
            return new MainToolbarBinding(component, view);
        } else if (layoutId == R.layout.main_activity) {
            return new MainActivityBinding(component, view);
        } else if (layoutId == R.layout.item_cast) {
            return new CastItemBinding(component, view);
        } else if (layoutId == R.layout.item_movie) {
            return new MovieItemBinding(component, view);
        } else if (layoutId == R.layout.item_movie_premium) {
            return new MoviePremiumBinding(component, view);
        } else if (layoutId == R.layout.activity_embed) {
            return new WebViewBinding(component, view);
        } else if (layoutId == R.layout.item_fav) {
            return new FavItemBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_text_input) {
            return new InputBindingImpl(component, view);
        }
        // Reached for any layout id without a branch. The caller then receives null instead of a
        // binding and has to handle that case itself.
        return null;
    }

    /**
     * Matches tags such as the one the binding runtime reads from a root view, "layout/<name>_0".
     * Because equals is called on the literal, a null tag simply fails the comparison instead of
     * throwing.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/main_toolbar_others_0".equals(tag)) {
            return R.layout.main_toolbar_others;
        }
        // 0 is not a valid resource id, so it tells the caller that no layout is known for this
        // tag.
        return 0;
    }
}
