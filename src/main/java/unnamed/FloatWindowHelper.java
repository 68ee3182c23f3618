/*
 * show adds the given view to the activity's content frame as an 80dp square, and hide removes it
 * from whatever parent it has. FloatViewFactory's click handler calls hide, so a tapped float goes
 * away.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a floating view over the activity's content, at the right edge near the bottom, and
 * removes it again.
 */
public final class FloatWindowHelper {
    private FloatWindowHelper() {
    }

    public static void show(Activity activity, View view) {
        // Skipping a view that already has a parent makes a repeated show do nothing instead of
        // failing in addView. A finishing activity gets no view.
        if (activity == null || activity.isFinishing() || view == null || view.getParent() != null) {
            return;
        }
        int size = DimenUtil.dpToPx(80);
        // The view sits at the bottom end corner, raised 120dp from the bottom and kept 12dp in
        // from the right edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        params.bottomMargin = DimenUtil.dpToPx(120);
        params.rightMargin = DimenUtil.dpToPx(12);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
    }

    public static void hide(Activity activity, View view) {
        // The activity is not used here; the view is removed from any ViewGroup that holds it.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
