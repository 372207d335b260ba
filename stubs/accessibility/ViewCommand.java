// Stand-in for the accessibility command interface that Stripe's and the app's merged callbacks
// implement, under the names the app gives it: performs the command on a view.
package accessibility;

import android.view.View;

public interface ViewCommand {

    boolean onPaymentMethodBound(View view, Arguments arguments);

    /** The command's arguments; Stripe's commands take none. */
    final class Arguments {
    }
}
