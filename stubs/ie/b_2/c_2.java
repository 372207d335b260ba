// Stand-in for the user-plan check that the devices screen runs (obfuscated ie.b_2.c_2): no
// service is asked and the check always refuses: the listener gets the "plan" item without a value.
package ie.b_2;

import android.content.Context;

public class c_2 {
    public c_2(Context context) {
    }

    public void a(a_2 listener) {
        listener.d(new b_3("plan", null));
    }
}
