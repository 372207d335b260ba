/*
 * Puts the hint of the nearest enclosing TextInputLayout into the editor info handed to the
 * keyboard, when the field itself gives none; the three constructors only pass through to
 * TextInputEditText.
 */
package com.sylario.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A text field inside a TextInputLayout whose hint also reaches the keyboard (and accessibility
 * services) when the layout, not the field, holds the hint.
 */
public class FixHintTextInputEditText extends TextInputEditText {

    public FixHintTextInputEditText(Context context) {
        super(context);
    }

    public FixHintTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixHintTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The super call fills outAttrs from the field's own settings first, so the ancestor
        // search below runs only when that left hintText null.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (outAttrs.hintText == null) {
            // Climbs the view tree until the first TextInputLayout or until the parent stops being
            // a View (the window root), so a field outside any such layout keeps a null hint.
            for (android.view.ViewParent parent = getParent(); parent instanceof android.view.View; parent = parent.getParent()) {
                if (parent instanceof TextInputLayout) {
                    outAttrs.hintText = ((TextInputLayout) parent).getHint();
                    break;
                }
            }
        }
        return connection;
    }
}
