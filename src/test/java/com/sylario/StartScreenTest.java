package com.sylario;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.sylario.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the start screen shows a new user. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void theHomeHeaderReadsClearlyOnTheScreensBackground() throws InterruptedException {
        BaseActivity home = Launcher.home();
        TextView login = home.findViewById(R.id.account_login_layout);

        assertTrue(ColorUtils.calculateContrast(login.getCurrentTextColor(), ContextCompat.getColor(home, R.color.background)) >= 4.5);
    }
}
