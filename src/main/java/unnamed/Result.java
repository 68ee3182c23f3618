/*
 * wrap returns its argument unchanged, so a success is kept as the bare value, while Failure holds
 * an exception that must not be null.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Result<T> implements Serializable {
    public static final Companion Companion = new Companion(null);

    public static Object wrap(Object obj) {
        return obj;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored; this constructor only delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkParameterIsNotNull(exception, "exception");
            this.exception = exception;
        }

        /**
         * Two Failures are equal when their exceptions are equal; hashCode and toString likewise
         * come from the exception.
         */
        public boolean equals(Object obj) {
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
}
