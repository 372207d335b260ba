package fb;

import com.sylario.R;

/** The third onboarding page; it leads to the last one. */
public class NativeThirdScreenAnimation extends OnboardingScreen {

    public NativeThirdScreenAnimation() {
        super(R.string.home6_onboarding_third, 4);
    }

    @Override
    protected void next() {
        show(new NativeLinkAnimation());
    }
}
