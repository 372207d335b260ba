package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The view model variable of the text input layout (dialog_text_input, InputBinding). The layout
 * binds no expression to it; it only carries the variable.
 */
public class InputViewModel extends ViewModel {
}
