package codec;

import java.util.ArrayList;
import java.util.List;

/** An encoded sequence of elements; its size is what gets appended to descriptions. */
public final class AdController2 {

    private final List<Object> elements;

    public AdController2(List<?> elements) {
        this.elements = new ArrayList<>(elements);
    }

    public int size() {
        return elements.size();
    }
}
