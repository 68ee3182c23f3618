package unnamed;

import com.landalia.reader.shg.R;

/**
 * Layout of the list dialog.
 */
public final class DialogLayoutRes {
    public static final int dialog_list = R.layout.dialog_list;
}
