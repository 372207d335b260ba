/*
 * Updates a label from four BubbleSeekBars whenever callback a of BubbleSeekBar.k_2 fires;
 * callbacks b and c do nothing.
 */
package app.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.util.AppUtils;

public final class ProgressLabelUpdater implements BubbleSeekBar.k_2 {
    public final TextView label;
    public final BubbleSeekBar firstBar;
    public final BubbleSeekBar secondBar;
    public final BubbleSeekBar thirdBar;
    public final BubbleSeekBar fourthBar;

    public ProgressLabelUpdater(TextView textView, BubbleSeekBar bubbleSeekBar, BubbleSeekBar bubbleSeekBar2, BubbleSeekBar bubbleSeekBar3, BubbleSeekBar bubbleSeekBar4) {
        this.label = textView;
        this.firstBar = bubbleSeekBar;
        this.secondBar = bubbleSeekBar2;
        this.thirdBar = bubbleSeekBar3;
        this.fourthBar = bubbleSeekBar4;
    }

    @Override
    public final void a() {
        // The four float progress values are combined by AppUtils.computeProgress with the flag
        // true, and the cast truncates toward zero, e.g. 42.9 becomes "42".
        this.label.setText(Integer.toString((int) AppUtils.computeProgress(this.firstBar.getProgressFloat(), this.secondBar.getProgressFloat(), this.thirdBar.getProgressFloat(), this.fourthBar.getProgressFloat(), true)));
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }
}
