package fb;

import android.content.Intent;

import com.sylario.R;
import com.sylario.ui.base.BaseActivity;

/** The last onboarding page: it leads into the app's main screen, which takes its place. */
public class NativeLinkAnimation extends OnboardingScreen {

    public NativeLinkAnimation() {
        super(R.string.home6_onboarding_link, 2);
    }

    @Override
    protected void next() {
        startActivity(new Intent(requireActivity(), BaseActivity.class));
        requireActivity().finish();
    }
}
