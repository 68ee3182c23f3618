/*
 * Singleton comparator that orders values by their own compareTo. It rejects null arguments
 * through Kotlin's parameter checks, and reversed gives Kotlin's reverse natural order.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

   public int compare(Comparable<Object> a, Comparable<Object> b) {
      Intrinsics.checkParameterIsNotNull(a, "a");
      Intrinsics.checkParameterIsNotNull(b, "b");
      return a.compareTo(b);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator<Comparable<Object>>) (Comparator) ComparisonsKt.reverseOrder();
   }

   @Override
   public int compare(Object o1, Object o2) {
      // Raw entry point: an argument that is not Comparable fails here with a ClassCastException.
      return this.compare((Comparable)o1, (Comparable)o2);
   }
}
