package unnamed;

/**
 * The license server does not know this host, or it does not match.
 */
public class InvalidHostException extends LicenseRejectedException {

    public InvalidHostException() {
    }
}
