package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalia.reader.shg.R;

import java.util.List;

/**
 * Bottom dialog with one button per share platform, in list order; a tap tells the listener and
 * closes the dialog.
 */
public class ShareDialog extends Dialog {

    public interface OnPlatformClickListener {
        void onClick(SharePlatform platform, int position);
    }

    private final List<SharePlatform> platforms;
    private OnPlatformClickListener listener;

    public ShareDialog(Activity activity, List<SharePlatform> platforms) {
        super(activity);
        // The list is read in onCreate; an empty list leaves only the cancel button.
        this.platforms = platforms;
    }

    public void setListener(OnPlatformClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full screen width, anchored to the bottom edge.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        LinearLayout layout = findViewById(R.id.layout_platforms);
        for (int i = 0; i < platforms.size(); i++) {
            final SharePlatform platform = platforms.get(i);
            // Copied into finals for the click lambda; position is the platform's index in the
            // list.
            final int position = i;
            // Inflated with the parent for its layout params but not attached; addView below
            // attaches it.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_share_platform, layout, false);
            ((ImageView) item.findViewById(R.id.iv_icon)).setImageResource(platform.getIconRes());
            ((TextView) item.findViewById(R.id.tv_name)).setText(platform.getTitle());
            item.setOnClickListener(v -> {
                // Dismissed before the listener runs, in the order the listener sees it.
                dismiss();
                // With no listener set, a tap only closes the dialog.
                if (listener != null) {
                    listener.onClick(platform, position);
                }
            });
            layout.addView(item);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
