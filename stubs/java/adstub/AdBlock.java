// Shared by the TT (com.bytedance) and YLH (com.qq.e) ad stand-ins: the plain block an ad shows, and their main-thread answers.
package adstub;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * No ad network is reached: every ad is a solid block with the word AD, and the SDKs' answers come
 * on the main thread, after the call that asked for them.
 */
public final class AdBlock {

    /** How long a splash ad or a video ad runs by its own time. */
    public static final long AD_TIME_MS = 5000;
    /** Height of a block whose slot leaves the height open. */
    public static final int AUTO_HEIGHT_DP = 50;

    private AdBlock() {
    }

    public static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable answer) {
        main().post(answer);
    }

    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The block: child 0 is the word AD filling it (the ad itself, for clicks); with corner text,
     * child 1 is a small button in its top right (skip or close).
     */
    public static FrameLayout block(Context context, String corner) {
        FrameLayout layout = new FrameLayout(context);
        TextView word = new TextView(context);
        word.setText("AD");
        word.setTextSize(20);
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        word.setBackgroundColor(0xFF546E7A);
        word.setMinHeight(dp(context, AUTO_HEIGHT_DP));
        layout.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (corner != null) {
            TextView button = new TextView(context);
            button.setText(corner);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(0xCC000000);
            int pad = dp(context, 6);
            button.setPadding(2 * pad, pad, 2 * pad, pad);
            layout.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return layout;
    }

    /** Runs shown once, on the main thread, after the view first reaches a window (or now, if it is there). */
    public static void whenShown(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            post(shown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
