// Stand-in for androidx.core's internal activity recreator step, under its obfuscated name:
// hands the old token to the callbacks.
package y2;

public final class b_2 implements Runnable {

    public final e_2.a_2 callbacks;
    public final Object token;

    public b_2(e_2.a_2 callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.activity = token;
    }
}
