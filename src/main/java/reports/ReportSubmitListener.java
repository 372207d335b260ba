package reports;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion of a query whose results were already handled one by one: nothing is left to do.
 */
public enum ReportSubmitListener implements Action {
    INSTANCE;

    @Override
    public void run() {
    }
}
