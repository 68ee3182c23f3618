/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.landalia.reader.shg.model.bean.packages;

public class LotteryRemainPackage {

}
