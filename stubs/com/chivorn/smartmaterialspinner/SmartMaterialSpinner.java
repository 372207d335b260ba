// Stand-in for com.chivorn:smartmaterialspinner's SmartMaterialSpinner (not served here): a
// spinner whose items are set as a list; the episodes tab picks its season with it.
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/** A spinner filled from a list; each item shows its toString. */
public class SmartMaterialSpinner<T> extends Spinner {

    private List<T> item;

    public SmartMaterialSpinner(Context context) {
        super(context);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the items to pick from. */
    public void setItem(List<T> item) {
        this.item = item;
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, item));
    }

    public List<T> getItem() {
        return item;
    }
}
