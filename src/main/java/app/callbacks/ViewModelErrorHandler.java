package app.callbacks;

import callbacks.ErrorHandler;

/**
 * The error side of a view model's request, under the name the comment and message callers use;
 * see {@link ErrorHandler}.
 */
public final class ViewModelErrorHandler extends ErrorHandler {

    public ViewModelErrorHandler(Object viewModel, int kind) {
        super(viewModel, kind);
    }
}
