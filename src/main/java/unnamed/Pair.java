/*
 * Two-value holder with final fields and structural equality. equals compares both components with
 * Intrinsics.areEqual, where two nulls count as equal, and hashCode combines them as first * 31 +
 * second with null hashing to 0. Each component is returned by two getters reading the same field.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
	public final A first;
	public final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public final A getFirst() {
		return this.first;
	}

	public final B getSecond() {
		return this.second;
	}

	public String toString() {
		return "(" + this.first + ", " + this.second + ")";
	}

	public final A getFirstItem() {
		return this.first;
	}

	public final B getSecondItem() {
		return this.second;
	}

	public boolean equals(Object o) {
		if (this != o) {
			// Any Pair can match whatever its type parameters, since generics are erased at
			// runtime.
			if (o instanceof Pair) {
				Pair other = (Pair) o;
				if (!Intrinsics.areEqual(this.first, other.first)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.second, other.second)) {
					return false;
				}

				return true;
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		Object value = this.first;
		// Example: component hashes 2 and 5 give 2 * 31 + 5 = 67.
		int result = ((value != null) ? value.hashCode() : 0) * 31;
		value = this.second;
		return result + ((value != null) ? value.hashCode() : 0);
	}
}
