/*
 * Receives the result of rendering an ad: either the view with its size, or a failure message and
 * code.
 */
package com.landalia.reader.shg.ad.common.interfaces;

import android.view.View;

public interface IAdRender {
  void onRenderSuccess(View view, float width, float height);

  void onRenderFail(View view, String msg, int code);
}
