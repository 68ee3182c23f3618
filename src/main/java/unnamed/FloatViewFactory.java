package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.landalia.reader.shg.model.bean.PopBean;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;

/**
 * Builds the floating view of a "bfloat" pop: its picture, which opens the pop's book or routes
 * its jump target like the single-picture dialog.
 */
public final class FloatViewFactory {
    private FloatViewFactory() {
    }

    public static View create(final Activity activity, final PopBean pop) {
        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(v -> {
            // A pop that names books always opens them; the jump target is used only when no books
            // are named.
            if (!TextUtils.isEmpty(pop.getBooks())) {
                BookDetailActivity.startActivity(activity, pop.getBooks());
            } else {
                LinkRouter.route(pop.getJumpTarget(), new LinkCallback(activity));
            }
            // The view is removed after either branch, so one tap uses it up.
            FloatWindowHelper.hide(activity, v);
        });
        // The picture arrives asynchronously, bound to the activity's lifecycle. Until then the
        // view is empty but can already be tapped.
        Glide.with(activity).load(pop.getAdUrl()).into(view);
        return view;
    }
}
