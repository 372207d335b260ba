package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sylario.R;
import com.sylario.util.EmptyRecyclerView;

import viewmodel.DevicesViewModel;

/**
 * Binding of the device management screen (activity_devices_management): the included toolbar,
 * the device cap text, the device list with its empty view and the action button. Its variable is
 * the devices view model.
 */
public class DevicesManagementBinding extends LayoutBinding {

    private static final IncludedLayouts INCLUDES = new IncludedLayouts(7);

    static {
        // The toolbar layout sits directly in the root (slot 0) and its binding takes slot 6.
        INCLUDES.setIncludes(0, new String[]{"main_toolbar_others"}, new int[]{6}, new int[]{R.layout.main_toolbar_others});
    }

    public final LinearLayout root;
    public final TextView maxDevicesText;
    public final EmptyRecyclerView devicesRecycler;
    public final TextView emptyView;
    public final Button actionButton;
    public final MainToolbarBinding toolbarLayout;
    /** The layout's variable. */
    public DevicesViewModel viewModel;

    public DevicesManagementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, viewsWithIds()));
    }

    private DevicesManagementBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.root = (LinearLayout) views[0];
        this.maxDevicesText = (TextView) views[1];
        this.devicesRecycler = (EmptyRecyclerView) views[2];
        this.emptyView = (TextView) views[3];
        this.actionButton = (Button) views[4];
        this.toolbarLayout = (MainToolbarBinding) views[6];
        setContainedBinding(this.toolbarLayout);
        attach(root);
    }

    private static android.util.SparseIntArray viewsWithIds() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(R.id.max_devices_text, 1);
        ids.put(R.id.devices_recycler, 2);
        ids.put(R.id.empty_view, 3);
        ids.put(R.id.action_button, 4);
        return ids;
    }

    /** Sets the layout's view model variable and rebinds. */
    public void setViewModel(DevicesViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value == null || value instanceof DevicesViewModel) {
            setViewModel((DevicesViewModel) value);
            return true;
        }
        return false;
    }
}
