/*
 * Names an ad slot by its ad id and a source label.
 */
package com.landalia.reader.shg.ad.reader;

public interface IAdData {
  String getAdId();

  String getSource();
}
