package fb;

import com.sylario.R;

/** The first onboarding page; it leads to the second. */
public class NativeFirstScreenAnimation extends OnboardingScreen {

    public NativeFirstScreenAnimation() {
        super(R.string.home6_onboarding_first, 1);
    }

    @Override
    protected void next() {
        show(new NativeSecondScreenAnimation());
    }
}
