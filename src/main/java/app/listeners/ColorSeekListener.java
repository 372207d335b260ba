/*
 * Shows in a TextView a whole number combined from the progress of four BubbleSeekBars each time
 * a() is called; b() and c() do nothing.
 */
package app.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.util.AppUtils;

public final class ColorSeekListener implements BubbleSeekBar.k_2{
    /**
     * Receives the combined value as decimal text.
     */
    public final TextView valueView;
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;
    public final BubbleSeekBar fourthSeekBar;

    @Override
    public final void a(){
        // The four float progress values and the flag true go to AppUtils.combineProgress; a
        // fractional result is truncated by the int cast, so 12.9 shows as 12.
        int value = (int)AppUtils.combineProgress(firstSeekBar.getProgressFloat(), secondSeekBar.getProgressFloat(), thirdSeekBar.getProgressFloat(), fourthSeekBar.getProgressFloat(), true);
        String s = Integer.toString(value);
        valueView.setText(s);
    }

    @Override
    public final void b(){

    }

    @Override
    public final void c(){

    }

    public ColorSeekListener(TextView valueView, BubbleSeekBar firstSeekBar, BubbleSeekBar secondSeekBar, BubbleSeekBar thirdSeekBar, BubbleSeekBar fourthSeekBar){
        this.valueView= valueView;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        this.fourthSeekBar = fourthSeekBar;
    }
}
