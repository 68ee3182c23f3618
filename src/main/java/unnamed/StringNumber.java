/*
 * Holds a number as its text and parses that text again on each accessor call, without caching.
 * Equality and hashing use the text, so "1" and "1.0" are different values even though their
 * numeric values are equal. Text that is not a number makes each accessor throw
 * NumberFormatException.
 */
package unnamed;

import java.math.BigDecimal;

public final class StringNumber extends Number {
  public final String value;

  public StringNumber(String value) {
    this.value = value;
  }

  @Override
  public int intValue() {
    try {
      // Tries int, then long, then BigDecimal. A long that is too large for int keeps its low 32
      // bits, for example "4294967297" gives 1. BigDecimal handles decimals by dropping the
      // fraction, so "3.9" gives 3.
      return Integer.parseInt(value);
    } catch (NumberFormatException ignored) {
    }
    try {
      return (int) Long.parseLong(value);
    } catch (NumberFormatException ignored) {
    }
    return new BigDecimal(value).intValue();
  }

  @Override
  public long longValue() {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException ignored) {
    }
    return new BigDecimal(value).longValue();
  }

  @Override
  public float floatValue() {
    return Float.parseFloat(value);
  }

  @Override
  public double doubleValue() {
    return Double.parseDouble(value);
  }

  @Override
  public String toString() {
    return value;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof StringNumber) {
      StringNumber that = (StringNumber) obj;
      return this.value == that.value || this.value.equals(that.value);
    }
    return false;
  }
}
