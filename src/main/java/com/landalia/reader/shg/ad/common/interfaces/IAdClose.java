/*
 * Callback interface that is told when an ad has been closed.
 */
package com.landalia.reader.shg.ad.common.interfaces;

public interface IAdClose {
  void onAdClose();
}
