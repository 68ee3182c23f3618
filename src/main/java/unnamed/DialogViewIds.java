package unnamed;

import com.landalia.reader.shg.R;

/**
 * View ids inside the list dialog layout.
 */
public final class DialogViewIds {
    public static final int dialogplus_outmost_container = R.id.dialogplus_outmost_container;
    public static final int dialogplus_list = R.id.dialogplus_list;
}
