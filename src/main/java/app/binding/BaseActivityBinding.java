package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.BannerView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.sylario.R;

/**
 * Views of the main screen (activity_main.xml): the page container and the banner places under
 * it, hidden until a banner loads.
 */
public final class BaseActivityBinding {

    public final View root;
    public final FrameLayout container;
    public final BannerView appodealBannerView;
    public final IronSourceBannerLayout ironSourceBannerLayout;

    private BaseActivityBinding(View root) {
        this.root = root;
        this.container = root.findViewById(R.id.container);
        this.appodealBannerView = root.findViewById(R.id.appodeal_banner_view);
        this.ironSourceBannerLayout = root.findViewById(R.id.ironsource_banner_layout);
    }

    /** Binds an inflated activity_main.xml. */
    public static BaseActivityBinding bind(View root) {
        return new BaseActivityBinding(root);
    }
}
