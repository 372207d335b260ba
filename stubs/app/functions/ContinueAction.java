// Stand-in for PayPal checkout's internal "continue" callback, under the name the app gives it.
package app.functions;

public interface ContinueAction {

    void invoke();
}
