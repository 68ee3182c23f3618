/*
 * Builds all of its rows in onCreate, so the word list has to be set before the dialog is first
 * shown; changes to the list after that do not appear. The listener is read only when a row is
 * tapped, so it may be set at any time before the tap.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * Custom TT dislike dialog: lists the ad's filter words, one per row; tapping a word closes the
 * dialog and hands the word to the select listener.
 */
public class FilterDialog extends Dialog {
    public List<FilterWord> words;
    public OnSelectListener onSelectListener;

    /**
     * The list is kept by reference and read in onCreate. An empty list gives a dialog with no
     * rows, and a null list makes the loop throw.
     */
    public FilterDialog(Activity activity, List<FilterWord> words) {
        super(activity);
        this.words = words;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The same 16dp padding is used on all four sides of each row, which gives every word a
        // touch area larger than its text.
        int pad = DimenUtil.dpToPx(16);
        for (FilterWord word : words) {
            TextView row = new TextView(getContext());
            row.setText(word.getName());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed. With no listener set, a tap only closes the dialog.
            row.setOnClickListener(v -> {
                dismiss();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(word);
                }
            });
            list.addView(row);
        }
        setContentView(list);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(FilterWord word);
    }
}
