/*
 * Final exception type whose three constructors only forward a message, a cause, or both to
 * AppRuntimeException.
 */
package unnamed;

public final class AppException extends AppRuntimeException {


    public AppException(String message) {
        super(message);

    }

    public AppException(String message, Throwable failure) {
        super(message, failure);

    }


    public AppException(Throwable failure) {
        super(failure);

    }
}
