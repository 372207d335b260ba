// Stand-in for the data binding compiler's androidx.databinding.DataBinderMapperImpl (the merged
// mapper, not served here): like the generated class, it asks the app's own mapper
// (com.sylario.DataBinderMapperImpl), found by name as the runtime finds feature mappers.
package androidx.databinding;

import android.view.View;

/** The merged mapper: the app's mapper behind the runtime's entry point. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** The app's mapper, class name as the data binding compiler writes it. */
    static final String APP_MAPPER = "com.sylario.DataBinderMapperImpl";

    private final DataBinderMapper appMapper;

    public DataBinderMapperImpl() {
        try {
            appMapper = (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binding mapper " + APP_MAPPER, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return appMapper.getDataBinder(component, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return appMapper.getLayoutId(tag);
    }
}
