/*
 * Abstract binding for an input layout that holds a FixHintTextInputEditText and its
 * TextInputLayout, plus an InputViewModel that subclasses receive through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sylario.ui.downloadmanager.ui.customview.FixHintTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewmodel.InputViewModel;

public abstract class InputBinding extends ViewDataBinding {
    public InputViewModel viewModel;
    public final FixHintTextInputEditText inputField;
    public final TextInputLayout inputLayout;

    public InputBinding(Object mapperBindable, View root,
                        FixHintTextInputEditText inputField, TextInputLayout inputLayout) {
        // 2 is the number of local fields this binding observes.
        super(mapperBindable, root, 2);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(InputViewModel viewModel);
}
