/*
 * Generic callback that receives an ad of type T once it has loaded.
 */
package com.landalia.reader.shg.ad.common.interfaces;

public interface IAdLoad<T> {
  void onAdLoad(T ad);
}
