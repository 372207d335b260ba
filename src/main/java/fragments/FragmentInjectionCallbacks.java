package fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sylario.EasyPlexApp;
import com.sylario.di.Injectable;

/**
 * Injects each fragment that implements Injectable before it attaches; AppInjector registers it
 * recursively on every FragmentActivity.
 */
public final class FragmentInjectionCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull Context context) {
        if (fragment instanceof Injectable) {
            ((EasyPlexApp) context.getApplicationContext()).injector.inject(fragment);
        }
    }
}
