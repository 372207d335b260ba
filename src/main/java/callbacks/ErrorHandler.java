package callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Analytics;

/**
 * The error side of a view model's request: logs the failure, tagged with the view model that
 * made the request. The screen keeps its last data.
 */
public class ErrorHandler implements Consumer<Throwable> {

    public final Object owner;
    public final int kind;

    public ErrorHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Analytics.logger.log("In onError()%s (%s)", error.getMessage(), owner.getClass().getSimpleName());
    }
}
