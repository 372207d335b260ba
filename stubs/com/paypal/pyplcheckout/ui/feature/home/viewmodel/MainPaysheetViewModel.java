// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.viewmodel;

import androidx.lifecycle.ViewModel;

public class MainPaysheetViewModel extends ViewModel {
    // Would reload the pay sheet after a config change; there is no pay sheet to reload.
    public static void r(MainPaysheetViewModel viewModel) {
    }
}
