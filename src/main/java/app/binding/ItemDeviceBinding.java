/*
 * Binds a device row through LayoutBinding. map finds the root and five views by id, in the order
 * name, model, serial, date and delete button. The private constructor casts each slot to its
 * field, and attach marks the binding for its first rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.sylario.R;

/**
 * Binding of a device row: name, model, serial, last use and the delete button.
 */
public class ItemDeviceBinding extends LayoutBinding {

    public final TextView nameText;
    public final TextView modelText;
    public final TextView serialText;
    public final TextView dateText;
    public final ImageButton deleteButton;

    public ItemDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // This yields six slots: slot 0 is the root, which no field keeps, and slots 1 to 5 follow
        // this id order.
        this(bindingComponent, root, map(bindingComponent, root, R.id.device_name, R.id.device_model, R.id.device_serial, R.id.device_date, R.id.delete_button));
    }

    private ItemDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.nameText = (TextView) views[1];
        this.modelText = (TextView) views[2];
        this.serialText = (TextView) views[3];
        this.dateText = (TextView) views[4];
        this.deleteButton = (ImageButton) views[5];
        attach(root);
    }

    /** Inflates item_device.xml and binds it. */
    public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Goes through DataBindingUtil with item_device's layout id rather than calling the
        // constructor directly.
        return DataBindingUtil.inflate(inflater, R.layout.item_device, parent, attachToParent);
    }

    /** Binds an inflated item_device.xml. */
    public static ItemDeviceBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.item_device);
    }
}
