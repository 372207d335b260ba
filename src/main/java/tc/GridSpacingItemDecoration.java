package tc;

import utils.DividerDecoration;

/** The grid spacing decoration under the name the search screens use; see DividerDecoration. */
public class GridSpacingItemDecoration extends DividerDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        super(spanCount, spacing);
    }
}
