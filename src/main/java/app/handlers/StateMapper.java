package app.handlers;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Analytics;

/**
 * Error side of the streaming report request's observer: logs the failure the way the view models do ("In onError()").
 * The LiveData the success side fills keeps its last value. kind is the creator's case number, kept as given.
 */
public final class StateMapper implements Consumer<Throwable> {
    public final com.sylario.ui.viewmodels.StreamingDetailViewModel viewModel;
    public final int kind;

    public StateMapper(com.sylario.ui.viewmodels.StreamingDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }
}
