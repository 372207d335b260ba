// Stand-in for BubbleSeekBar (com.xw.repo, not served by the registry): a plain View holding a float progress.
// Listener k_2 under its obfuscated names: a = progress changed, b = action up, c = finally.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BubbleSeekBar extends View {
    private float progress;
    private k_2 listener;

    public interface k_2 {
        void a();

        void b();

        void c();
    }

    public BubbleSeekBar(Context context) {
        super(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getProgressFloat() {
        return progress;
    }

    // Sets the progress as the user would; the listener hears a() then c().
    public void setProgress(float progress) {
        this.progress = progress;
        if (listener != null) {
            listener.a();
            listener.c();
        }
    }

    public void setOnProgressChangedListener(k_2 listener) {
        this.listener = listener;
    }
}
