package w4;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One loaded list of items for a home row or grid: the items themselves, in server order, so a
 * list differ takes it as it is.
 */
public class ListData<T> extends ArrayList<T> {
    private static final long serialVersionUID = 1L;

    public ListData() {
    }

    public ListData(Collection<? extends T> items) {
        super(items);
    }
}
