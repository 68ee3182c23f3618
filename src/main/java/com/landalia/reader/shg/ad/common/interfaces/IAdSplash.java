/*
 * Callbacks for a splash ad that is skipped or that runs out its time.
 */
package com.landalia.reader.shg.ad.common.interfaces;

public interface IAdSplash {
  void onAdSkip();

  void onAdTimeOver();
}
