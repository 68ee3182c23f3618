/*
 * Static guards that throw NullPointerException on a null argument or IllegalArgumentException on
 * a false condition, both without a message.
 */
package unnamed;

public final class Preconditions {
	
	/**
	 * Returns the argument so it can be checked and assigned in one expression.
	 */
	public static <T> T checkNotNull(T object) {
		if (object == null)
			throw new NullPointerException();
		return object;
	}

	public static void checkArgument(boolean check) {
		if (!check)
			throw new IllegalArgumentException();
	}

}
