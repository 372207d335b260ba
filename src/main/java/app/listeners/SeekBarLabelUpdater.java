/*
 * Shows a whole-number total of four BubbleSeekBars in a text label. Only a() does work: it reads
 * each bar's float progress and passes all four, with true, to AppUtils.calculateTotal. The other
 * two interface methods are empty.
 */
package app.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.util.AppUtils;

public final class SeekBarLabelUpdater implements BubbleSeekBar.k_2 {
    public final TextView label;
    public final BubbleSeekBar seekBar1;
    public final BubbleSeekBar seekBar2;
    public final BubbleSeekBar seekBar3;
    public final BubbleSeekBar seekBar4;

    public SeekBarLabelUpdater(final TextView label,
                               final BubbleSeekBar seek1,
                               final BubbleSeekBar seek2,
                               final BubbleSeekBar seek3,
                               final BubbleSeekBar seek4) {
        this.label = label;
        this.seekBar1 = seek1;
        this.seekBar2 = seek2;
        this.seekBar3 = seek3;
        this.seekBar4 = seek4;
    }

    @Override
    public void c() {
    }

    @Override
    public void a() {
        // The progress is read fresh on every call, so the label follows whichever bar changed.
        float total = AppUtils.calculateTotal(seekBar1.getProgressFloat(),
                seekBar2.getProgressFloat(),
                seekBar3.getProgressFloat(),
                seekBar4.getProgressFloat(),
                true);
        // The int cast truncates toward zero, so a total of 7.9 shows as "7" and -0.5 shows as
        // "0".
        label.setText(Integer.toString((int) total));
    }

    @Override
    public void b() {
    }

}
