/*
 * Each notice method resolves one string resource and ends in showMessage, many of them as aliases
 * that call another notice (showNoLinksDialog → showNoStreamDialog → showMessage). The window
 * methods are six names for one DialogWindowUtils.copyAttributes call, and createBundle returns
 * putExtraWithBundle's result; nothing is kept between calls.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.sylario.R;

import dialogs.DialogWindowUtils;

/**
 * Short notices the details and player screens show (premium only, no stream, Wi-Fi only, ...)
 * and the window-attribute helpers under the names those screens use. A notice is an alert with
 * an OK button on an activity, a toast on any other context.
 */
public final class DialogUtils {

    private DialogUtils() {}

    /** Shows message: an alert on an activity that is still running, else a toast. */
    public static void showMessage(Context context, String message) {
        // Only an Activity itself qualifies: an application context or a wrapper around an
        // activity gets the toast, and so does a finishing activity, so no dialog is opened on a
        // screen that is closing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // The OK button only dismisses; the caller gets no callback, and show() returns at
            // once without waiting for the tap.
            new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            // Toasts need no window token, so this branch works from any context.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same result as showMessage under another name.
     */
    public static void showMessageDialog(Context context, String message) {
        showMessage(context, message);
    }

    public static void showPremiumDialog(Context context) {
        // getString resolves the text in the context's current configuration, so the notice
        // follows a language change.
        showMessage(context, context.getString(R.string.infra_premium_required));
    }

    public static void showPremiumRequired(Context context) {
        showPremiumDialog(context);
    }

    public static void showNoStreamDialog(Context context) {
        showMessage(context, context.getString(R.string.infra_no_stream));
    }

    /**
     * This method and three more below (showStreamingUnavailable, showUnavailable,
     * showNoLinksDialog) all show the same no-stream text.
     */
    public static void showStreamUnavailable(Context context) {
        showNoStreamDialog(context);
    }

    public static void showStreamingUnavailable(Context context) {
        showNoStreamDialog(context);
    }

    public static void showUnavailable(Context context) {
        showNoStreamDialog(context);
    }

    public static void showNoLinksDialog(Context context) {
        showNoStreamDialog(context);
    }

    public static void showEmptyMessage(Context context) {
        showMessage(context, context.getString(R.string.infra_nothing_found));
    }

    public static void showErrorDialog(Context context) {
        showMessage(context, context.getString(R.string.infra_error));
    }

    public static void showErrorMessage(Context context) {
        showErrorDialog(context);
    }

    public static void showWifiOnlyDialog(Context context) {
        showMessage(context, context.getString(R.string.infra_wifi_only));
    }

    public static void showWifiWarning(Context context) {
        showWifiOnlyDialog(context);
    }

    public static void showNoTrailerDialog(Context context) {
        showMessage(context, context.getString(R.string.infra_no_trailer));
    }

    /**
     * Arguments go to copyAttributes unchanged; which side is read and which is written follows
     * DialogWindowUtils, not this method's name.
     */
    public static void applyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        DialogWindowUtils.copyAttributes(dialog, params);
    }

    public static void applyWindow(Dialog dialog, WindowManager.LayoutParams params) {
        DialogWindowUtils.copyAttributes(dialog, params);
    }

    public static void applyLayoutParams(Dialog dialog, WindowManager.LayoutParams params) {
        DialogWindowUtils.copyAttributes(dialog, params);
    }

    public static void bindParams(Dialog dialog, WindowManager.LayoutParams params) {
        DialogWindowUtils.copyAttributes(dialog, params);
    }

    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        DialogWindowUtils.copyAttributes(dialog, params);
    }

    public static void loadAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        DialogWindowUtils.copyAttributes(dialog, params);
    }

    /**
     * Returns the Bundle from putExtraWithBundle as is.
     */
    public static Bundle createBundle(Intent intent, String key, String value) {
        return DialogWindowUtils.putExtraWithBundle(intent, key, value);
    }
}
