/*
 * Supplies one BaseAdAdapter from each of two platforms: getTTAdAdapter and getYLHAdAdapter.
 */
package com.landalia.reader.shg.ad.common.interfaces;

import com.landalia.reader.shg.ad.common.BaseAdAdapter;

public interface IAdPlatform {
  BaseAdAdapter getTTAdAdapter();

  BaseAdAdapter getYLHAdAdapter();
}
