/*
 * Provides a scroll interpolator with two curves, out-quad and a normalized viscous-fluid curve,
 * along with static view helpers. The helpers convert between dp and px, measure a header's
 * height, and fling or scroll lists by type and API level. They also decide at a touch point
 * whether content blocks a pull. canScrollUp and canScrollDown walk down the view tree along the
 * touched child, using hitTestChild to move the touch point into each child's coordinates.
 * Children tagged "fixed" stop the walk.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * 滚动专用插值器
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ScrollInterpolator implements Interpolator {

  public static int modeDefault = 0;
  public static int modeOutQuad = 1;
  // Read once at class load from the system display metrics.
  public static float density = Resources.getSystem().getDisplayMetrics().density;
  // Scales viscousFluid so that an input of 1 maps to exactly 1; viscousFluid(1) alone is about
  // 0.99942. expOffset works out to zero, up to float rounding.
  public static final float expScale = 1f / viscousFluid(1);
  public static final float expOffset = 1 - expScale * viscousFluid(1);
  public int mode;

  public static int dpToPx(float dpValue) {
    // Adding 0.5 before truncation rounds positive results to the nearest pixel, for example 10dp
    // at density 2.75 gives 27.5 + 0.5, which becomes 28.
    return (int) (dpValue * density + 0.5f);
  }

  public static float pxToDp(int pxValue) {
    return pxValue / density;
  }

  public ScrollInterpolator(int mode) {
    this.mode = mode;
  }

  public static float viscousFluid(float x) {
    // The input is stretched by 8, so the first branch covers inputs below 0.125. At x = 1 that
    // branch yields exp(-1), about 0.36788, the same value as start, so the two pieces join
    // without a jump.
    x *= 8.0f;
    float scale = 1.0f;
    if (x < 1.0f) {
      x -= (1.0f - (float) Math.exp(-x));
    } else {
      float start = 0.36787945f;
      // Beyond x = 1 the curve approaches 1 exponentially from start; at input 1 (x = 8) it
      // reaches start + (1 - e^-7)(1 - start).
      x = 1.0f - (float) Math.exp(1.0f - x);
      x = start + x * (1.0f - start);
    }
    x *= scale;
    return x;
  }

  @Override public float getInterpolation(float input) {
    if (mode == modeOutQuad) {
      // Out-quad is 1 - (1 - t)^2: t = 0.5 gives 0.75, which is fast at first and slows near the
      // end.
      input = 1 - input;
      return 1 - input * input;
    } else {
      float scroll = viscousFluid(input) * expScale;
      return scroll > 0 ? scroll + expOffset : scroll;
    }
  }

  public static void scrollAbsListBy(@NonNull final AbsListView listView, int dy) {
    if (Build.VERSION.SDK_INT >= 19) {
      listView.scrollListBy(dy);
    } else {
      if (listView instanceof ListView) {
        // Below API 19 a ListView is scrolled by re-selecting its first visible row with its top
        // moved up by dy. Other AbsListViews use smoothScrollBy with zero duration.
        final int index = listView.getFirstVisiblePosition();
        if (index == -1) { //在布局完成之前调用getChildAt(0)为null
          return;
        }
        final View topView = listView.getChildAt(0);
        if (topView == null) {
          return;
        }
        final int top = topView.getTop() - dy;
        ((ListView) listView).setSelectionFromTop(index, top);
      } else {
        listView.smoothScrollBy(dy, 0);
      }
    }
  }

  public static boolean isScrollableView(View mDirectChild) {
    return mDirectChild instanceof AbsListView
        || mDirectChild instanceof ScrollView
        || mDirectChild instanceof ScrollingView
        || mDirectChild instanceof WebView
        || mDirectChild instanceof NestedScrollingChild;
  }

  public static int measureHeight(View headerView) {
    ViewGroup.LayoutParams lp = headerView.getLayoutParams();
    if (lp == null) {
      // Views without LayoutParams are measured as match-parent width and wrap-content height.
      lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
    int lpHeight = lp.height;
    int heightSpec;
    // Only a positive fixed height is applied exactly; zero, wrap or match heights are measured
    // unconstrained, so the view reports its natural height.
    if (lpHeight > 0) {
      heightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
    } else {
      heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
    headerView.measure(widthSpec, heightSpec);
    return headerView.getMeasuredHeight();
  }

  public static boolean isNestedScrollable(View mDirectChild) {
    return isScrollableView(mDirectChild)
        || mDirectChild instanceof ViewPager
        || mDirectChild instanceof NestedScrollingParent;
  }

  public static void flingView(View scrollableView, int vxf) {
    if (scrollableView instanceof ScrollView) {
      ((ScrollView) scrollableView).fling(vxf);
    } else if (scrollableView instanceof AbsListView) {
      // AbsListView.fling exists only from API 21, so older lists ignore the fling. Types not
      // listed here are also ignored.
      if (Build.VERSION.SDK_INT >= 21) {
        ((AbsListView) scrollableView).fling(vxf);
      }
    } else if (scrollableView instanceof WebView) {
      ((WebView) scrollableView).flingScroll(0, vxf);
    } else if (scrollableView instanceof NestedScrollView) {
      ((NestedScrollView) scrollableView).fling(vxf);
    } else if (scrollableView instanceof RecyclerView) {
      ((RecyclerView) scrollableView).fling(0, vxf);
    }
  }

  public static boolean canScrollUp(@NonNull View view, PointF ptTouch) {
    // Returns false while this visible view can still scroll toward its top. Otherwise, for a
    // ViewGroup, it follows the touched child, looking from the last child down, which is the one
    // drawn on top.
    if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
      return false;
    } else if (view instanceof ViewGroup && ptTouch != null) {
      ViewGroup group = (ViewGroup) view;
      int count = group.getChildCount();
      PointF hit = new PointF();
      while (count > 0) {
        View child = group.getChildAt(--count);
        if (hitTestChild(group, child, ptTouch.x, ptTouch.y, hit)) {
          Object tag = child.getTag(com.scwang.smart.refresh.layout.kernel.R.id.srl_tag);
          if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
            return false;
          } else {
            // The touch point is moved into the child's coordinates for the recursive call and
            // then moved back, because callers reuse the same PointF.
            ptTouch.offset(hit.x, hit.y);
            boolean result = canScrollUp(child, ptTouch);
            ptTouch.offset(-hit.x, -hit.y);
            return result;
          }
        }
      }
    }
    return true;
  }

  public static boolean canScrollDown(@NonNull View view, PointF ptTouch, boolean autoLoadMore) {
    if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
      return false;
    } else if (view instanceof ViewGroup && ptTouch != null && !isScrollableView(view)) {
      ViewGroup group = (ViewGroup) view;
      int count = group.getChildCount();
      PointF hit = new PointF();
      while (count > 0) {
        View child = group.getChildAt(--count);
        if (hitTestChild(group, child, ptTouch.x, ptTouch.y, hit)) {
          Object tag = child.getTag(com.scwang.smart.refresh.layout.kernel.R.id.srl_tag);
          if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
            return false;
          } else {
            ptTouch.offset(hit.x, hit.y);
            boolean result = canScrollDown(child, ptTouch, autoLoadMore);
            ptTouch.offset(-hit.x, -hit.y);
            return result;
          }
        }
      }
    }
    // Same as autoLoadMore || view.canScrollVertically(-1). Without auto load-more, the result is
    // true only once the content has moved away from its top.
    return !(!autoLoadMore && !view.canScrollVertically(-1));
  }

  public static boolean hitTestChild(@NonNull View parent, @NonNull View child, float x, float y, PointF inChild) {
    if (child.getVisibility() != View.VISIBLE) {
      return false;
    }
    float[] point = new float[]{x, y};
    // Adds the parent's scroll and subtracts the child's left and top, for example x = 50, scrollX
    // 0, left 30 gives 20. inChild then receives the offset -30, which callers add to their touch
    // point. View transforms such as translation are not considered.
    point[0] = point[0] + (parent.getScrollX() - child.getLeft());
    point[1] = point[1] + (parent.getScrollY() - child.getTop());
    boolean isHit = point[0] >= 0 && point[1] >= 0
        && point[0] < (child.getWidth())
        && point[1] < ((child.getHeight()));
    if (isHit) {
      if (inChild != null) {
        inChild.set(point[0] - x, point[1] - y);
      }
    }
    return isHit;
  }
}
