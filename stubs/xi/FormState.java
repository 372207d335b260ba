// Stand-in for Stripe's internal payment-form state, under the name the app gives it: whether the
// form's fields are complete.
package xi;

public final class FormState {

    public final boolean complete;

    public FormState(boolean complete) {
        this.complete = complete;
    }
}
