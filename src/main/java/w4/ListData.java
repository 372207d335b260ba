package w4;

import java.io.Serializable;

/** One loaded list of items for a home row or grid. */
public class ListData<T> implements Serializable {
    private static final long serialVersionUID = 1L;


}
