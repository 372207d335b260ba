// Stand-in for PayPal checkout's internal no-argument callback, under the name the app gives it.
package callbacks;

public interface Action {

    void invoke();
}
