package v9;

/**
 * The outcome of one request the user made (a payment, a profile update, a status check), as a
 * screen observes it: {@link #status} tells success from failure, {@link #data} is the server's
 * answer on success and {@link #message} says what went wrong otherwise.
 */
public final class PaymentResult<T> {

    /** Whether the request went through. */
    public enum RequestStatus {
        SUCCESS,
        ERROR
    }

    public final RequestStatus status;
    public final T data;
    public final String message;

    private PaymentResult(RequestStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /** A request that went through with the server's answer. */
    public static <T> PaymentResult<T> success(T data) {
        return new PaymentResult<>(RequestStatus.SUCCESS, data, null);
    }

    /** A request that failed, with why. */
    public static <T> PaymentResult<T> error(String message) {
        return new PaymentResult<>(RequestStatus.ERROR, null, message);
    }
}
