package dialogs;

import alerts.BaseAlertDialog;

/**
 * The download screens' name for the alert DialogFragment; its Event and EventType are
 * BaseAlertDialog's.
 */
public class AlertDialogFragment extends BaseAlertDialog {

    public static AlertDialogFragment newInstance(String title, String message, int layout,
                                                  String positive, String negative, String neutral) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setArguments(arguments(title, message, layout, positive, negative, neutral));
        return dialog;
    }
}
