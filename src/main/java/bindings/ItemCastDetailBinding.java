/*
 * Gives typed access to the twelve views of the cast-member layout, from the progress bar to the
 * department text. The public constructor looks the views up by id through map, and the private
 * one casts each array entry to its widget type, stores it and then attaches the root. inflate and
 * bind are the entry points, both going through DataBindingUtil with item_cast_detail.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutBinding;
import com.sylario.R;

/**
 * Binding of the cast member screen: loader, and the content with photo, name, gender, birthday,
 * views, biography and filmography.
 */
public class ItemCastDetailBinding extends LayoutBinding {

    public final ProgressBar progressBar;
    public final NestedScrollView contentLayout;
    public final ImageView castImage;
    public final TextView castName;
    public final TextView castGender;
    public final TextView castBirthday;
    public final TextView castViews;
    public final TextView castBiography;
    public final RecyclerView filmographyList;
    public final ImageView facebookButton;
    public final ImageView instagramButton;
    public final TextView textDepartment;

    public ItemCastDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The twelve ids are listed in the order the private constructor reads views[1] to
        // views[12], so inserting or reordering one means shifting every cast after it.
        this(bindingComponent, root, map(bindingComponent, root, R.id.progress_bar, R.id.content_layout, R.id.cast_image, R.id.cast_name, R.id.cast_gender, R.id.cast_birthday, R.id.cast_views, R.id.cast_biography, R.id.filmography_list, R.id.facebook_button, R.id.instagram_button, R.id.text_department));
    }

    private ItemCastDetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the entry is not that widget type.
        this.progressBar = (ProgressBar) views[1];
        this.contentLayout = (NestedScrollView) views[2];
        this.castImage = (ImageView) views[3];
        this.castName = (TextView) views[4];
        this.castGender = (TextView) views[5];
        this.castBirthday = (TextView) views[6];
        this.castViews = (TextView) views[7];
        this.castBiography = (TextView) views[8];
        this.filmographyList = (RecyclerView) views[9];
        this.facebookButton = (ImageView) views[10];
        this.instagramButton = (ImageView) views[11];
        this.textDepartment = (TextView) views[12];
        // Runs after every final field is set, so the binding is complete when the root is
        // attached.
        attach(root);
    }

    /** Inflates item_cast_detail.xml and binds it. */
    public static ItemCastDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_cast_detail, parent, attachToParent);
    }

    /** Binds an inflated item_cast_detail.xml. */
    public static ItemCastDetailBinding bind(View root) {
        // Passes no DataBindingComponent, unlike the public constructor, which takes one.
        return DataBindingUtil.bind(null, root, R.layout.item_cast_detail);
    }
}
