package fb;

import com.sylario.R;

/** The second onboarding page; it leads to the third. */
public class NativeSecondScreenAnimation extends OnboardingScreen {

    public NativeSecondScreenAnimation() {
        super(R.string.home6_onboarding_second, 3);
    }

    @Override
    protected void next() {
        show(new NativeThirdScreenAnimation());
    }
}
