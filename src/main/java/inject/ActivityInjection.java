package inject;

import android.app.Activity;

import com.sylario.EasyPlexApp;

/**
 * Injects an activity through the injector that AppInjector set on the application.
 */
public final class ActivityInjection {

    public static void inject(Activity activity) {
        ((EasyPlexApp) activity.getApplication()).injector.inject(activity);
    }

    private ActivityInjection() {}
}
