package fb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylario.R;

import app.home.MultiClickListener;

/**
 * One onboarding page: an animation, a line of text and a "next" button. The button forwards its
 * click to the animation (MultiClickListener), whose own click moves on to the next page.
 */
public abstract class OnboardingScreen extends Fragment {

    /** The page's views. */
    public static final class Binding {
        public final View animationView;
        public final TextView title;
        public final View nextButton;

        public Binding(View root) {
            animationView = root.findViewById(R.id.animation_view);
            title = root.findViewById(R.id.onboarding_title);
            nextButton = root.findViewById(R.id.onboarding_next);
        }
    }

    public Binding binding;
    private final int titleRes;
    /** The MultiClickListener action that forwards to this page's animation. */
    private final int forwardAction;

    protected OnboardingScreen(int titleRes, int forwardAction) {
        this.titleRes = titleRes;
        this.forwardAction = forwardAction;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.onboarding_screen, container, false);
        binding = new Binding(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(titleRes);
        binding.animationView.setOnClickListener(v -> next());
        binding.nextButton.setOnClickListener(new MultiClickListener(this, forwardAction));
    }

    /** Moves on from this page. */
    protected abstract void next();

    /** Shows page in this page's place. */
    protected void show(Fragment page) {
        getParentFragmentManager().beginTransaction().replace(getId(), page).commit();
    }
}
