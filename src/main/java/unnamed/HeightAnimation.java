/*
 * Animates a view's layout height linearly from a start value to an end value, setting the height
 * and requesting layout on every frame.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {
  public final View view;
  public final int startHeight;
  public float heightDelta;

  public HeightAnimation(View view, int startHeight, int endHeight){
    this.view = view;
    this.startHeight = startHeight;
    this.heightDelta = endHeight - startHeight;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation transformation) {
    // For example, animating from 100 to 300 at interpolated time 0.5 gives 100 + 200 × 0.5 = 200.
    view.getLayoutParams().height = (int) (startHeight + heightDelta * interpolatedTime);
    view.requestLayout();
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
