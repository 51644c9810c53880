package unnamed;

/**
 * An error reply from the license server, with the code it sent (null when it sent none).
 */
public class LicenseServerException extends ServiceCallException {

    private final ErrorCode errorCode;

    public LicenseServerException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
