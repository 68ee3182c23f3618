/*
 * Steps through the integers from start to end inclusive by a fixed step, moving forward when the
 * step is positive and backward otherwise. hasNext reports whether a value remains. nextInt
 * returns the current value and advances, stopping once the end value itself has been returned.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
   public final int end;
   public boolean hasMore;
   public int next;
   public final int step;

   public IntRangeIterator(int start, int end, int step) {
      this.step = step;
      this.end = end;
      boolean valid = true;
      boolean hasElements;
      if (step > 0) {
         if (start <= end) {
            hasElements = valid;
         } else {
            hasElements = false;
         }
      } else if (start >= end) {
         hasElements = valid;
      } else {
         hasElements = false;
      }

      this.hasMore = hasElements;
      // an empty range starts at its end, so the first call throws
      if (this.hasMore) {
         end = start;
      }

      this.next = end;
   }

   @Override
   public boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public int nextInt() {
      int value = this.next;
      // Stops only when the value exactly equals end, so end must be start plus a whole number of
      // steps. For example, 1 to 3 by 1 yields 1, 2 and 3, and the next call throws.
      if (value == this.end) {
         if (this.hasMore) {
            this.hasMore = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.next = this.step + value;
      }

      return value;
   }
}
