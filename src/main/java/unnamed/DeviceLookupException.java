package unnamed;

/**
 * A device that a preset names and that is not installed.
 */
public class DeviceLookupException extends Exception {

    public DeviceLookupException(String message) {
        super(message);
    }
}
