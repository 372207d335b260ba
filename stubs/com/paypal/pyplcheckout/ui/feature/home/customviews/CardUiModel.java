// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public abstract class CardUiModel {
    public abstract static class AddCardUiModel extends CardUiModel {
        public static final class Native extends AddCardUiModel {
        }

        public static final class Web extends AddCardUiModel {
        }
    }

    public static final class OfferCardUiModel extends CardUiModel {
    }

    public static final class PaymentSourceUiModel extends CardUiModel {
    }
}
