package unnamed;

/**
 * The serial number was refused; the message is the reason the server gave, if any.
 */
public class InvalidSerialException extends LicenseRejectedException {

    public InvalidSerialException() {
    }

    public InvalidSerialException(String message) {
        super(message);
    }
}
