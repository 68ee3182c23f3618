/*
 * Maps primitive long keys to values with separate chaining, so keys are never boxed. get, put and
 * remove each fold the key's high and low 32 bits together, clear the sign bit and take the
 * remainder by capacity to pick a bucket. put pushes new entries onto the head of a chain and
 * doubles the table once size passes threshold. rehash replaces table, capacity and threshold
 * together.
 */
package unnamed;

import java.util.Arrays;

public final class LongHashMap<T> {
	public int capacity;
	public int threshold;
	public int size;
	public LongHashMap.Entry<T>[] table;

	public LongHashMap() {
	    this(16);
	}

	public LongHashMap(int capacity) {
		this.capacity = capacity;
		// capacity must be positive because it is the divisor in every bucket computation.
		// Threshold is four thirds of capacity, so chains average above one entry before growth:
		// capacity 16 gives threshold 21, and the 22nd distinct key rehashes to 32.
		this.threshold = capacity * 4 / 3;
		this.table = new LongHashMap.Entry[capacity];
	}

	public T get(long key) {
		// Example: key 0x100000002 has high word 1 and low word 2; 1 XOR 2 is 3, and 3 % 16 puts
		// it in bucket 3.
		int index = ((((int) key ^ (int) (key >>> 32)) & 0x7fffffff) % this.capacity);

		LongHashMap.Entry<T> entry;
		for (entry = this.table[index]; entry != null; entry = entry.next) {
			if (entry.key == key) {
				return (T) entry.value;
			}
		}

		return null;
	}

	public T remove(long key) {
		int index = ((((int) key ^ (int) (key >>> 32)) & 0x7fffffff) % this.capacity);

		LongHashMap.Entry<T> lastEntry = null;
		// The previous entry is tracked so a middle or tail entry can be bridged over; removing
		// the head instead replaces the bucket slot.
		for (LongHashMap.Entry<T> entry = this.table[index]; entry != null; ) {
			LongHashMap.Entry<T> next = entry.next;
			if (entry.key == key) {
				if (lastEntry == null)
					this.table[index] = next;
				else
					lastEntry.next = next;

				this.size--;
				return (T) entry.value;
			}

			lastEntry = entry;
			entry = next;
		}

		return null;
	}

	public T put(long key, T element) {
		int index = ((((int) key ^ (int) (key >>> 32)) & 0x7fffffff) % this.capacity);

		LongHashMap.Entry<T> first = this.table[index];
		for (LongHashMap.Entry<T> entry = first; entry != null; entry = entry.next) {
			if (entry.key == key) {
				Object oldValue = entry.value;
				entry.value = element;
				return (T) oldValue;
			}
		}

		// A new key becomes the chain head, linking to the old head.
		this.table[index] = new LongHashMap.Entry<T>(key, element, first);

		this.size++;
		if (this.size > this.threshold)
			this.rehash(this.capacity * 2);
		return null;
	}

	public void rehash(int capacity) {
		LongHashMap.Entry<T>[] newTable = new LongHashMap.Entry[capacity];
		for (int index = 0, len = this.table.length; index < len; index++) {
			for (LongHashMap.Entry<T> entry = this.table[index]; entry != null; ) {
				long key = entry.key;
				// Same hash as get and put with the XOR operands swapped, so entries land where
				// lookups at the new capacity will search.
				int newIndex = (((int) (key >>> 32) ^ (int) key) & 0x7fffffff) % capacity;
				LongHashMap.Entry<T> next = entry.next;
				// Entries are relinked rather than copied, each pushed onto its new bucket's head,
				// so chain order can reverse.
				entry.next = newTable[newIndex];
				newTable[newIndex] = entry;
				entry = next;
			}
		}

		this.table = newTable;
		this.capacity = capacity;
		this.threshold = capacity * 4 / 3;
	}

	public void clear() {
		this.size = 0;
		// Capacity and table length are kept; only the buckets are emptied.
		Arrays.fill(this.table, null);
	}

	public void ensureCapacity(int newSize) {
		// Rehashes to five thirds of the requested size: 30 gives capacity 50 and threshold 66. A
		// small newSize can shrink the table.
		rehash(newSize * 5 / 3);
	}

	public static final class Entry<T> {
		public final long key;
		public T value;
		public LongHashMap.Entry<T> next;

		public Entry(long key, T value, LongHashMap.Entry<T> next) {
			this.key = key;
			this.value = value;
			this.next = next;
		}
	}
}
