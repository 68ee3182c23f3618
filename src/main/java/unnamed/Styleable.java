package unnamed;

import com.landalia.reader.shg.R;

/**
 * Styleable arrays of the app's own views; index 0 of ScrollRefreshLayout is its empty layout.
 */
public final class Styleable {
    /**
     * The same array object as the R entry, so its indexes follow R's attribute order.
     */
    public static final int[] ScrollRefreshLayout = R.styleable.ScrollRefreshLayout;
}
