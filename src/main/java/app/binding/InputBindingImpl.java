/*
 * Binds the text input layout, which has one variable, the input view model. mapBindings fills two
 * slots, the root input layout and the field found by id, and both go to the InputBinding
 * constructor. Dirty bits record that a rebind is due: invalidateAll sets the value 4,
 * setViewModel adds bit 2, and executeBindings clears everything without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.sylario.R;
import com.sylario.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

import viewmodel.InputViewModel;

/**
 * Binding of the text input layout (dialog_text_input): the input layout at the root and its
 * text field. Its variable is the input view model.
 */
public final class InputBindingImpl extends InputBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.input_field, 1);
    }

    /**
     * Starts at -1, with all bits set, so a rebind is reported as pending before the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public InputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private InputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (FixHintTextInputEditText) views[1], (TextInputLayout) views[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(InputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps the earlier bits. Right after construction the flags are 4; setting a view
            // model makes them 4 | 2 = 6 until executeBindings sets them to 0.
            dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is not checked. Null or an InputViewModel sets the view model under any
        // id, and any other value type is refused with false.
        if (value == null || value instanceof InputViewModel) {
            setViewModel((InputViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
