/*
 * Supplies AdViewHolder instances for the small, large, video and floating ad layouts.
 */
package com.landalia.reader.shg.ad.common.interfaces;

import com.landalia.reader.shg.ad.common.view.AdViewHolder;

public interface IAdView {
  AdViewHolder getSmallAdView();

  AdViewHolder getLargeAdView();

  AdViewHolder getVideoAdView();

  AdViewHolder getFloatingAdView();
}
