/*
 * Supplies default Views for the small, large, video and floating ad slots.
 */
package com.landalia.reader.shg.ad.common.interfaces;

import android.view.View;

public interface IAdDefaultView {
  View getDefaultSmallAdView();

  View getDefaultLargeAdView();

  View getDefaultVideoAdView();

  View getDefaultFloatingAdView();
}
