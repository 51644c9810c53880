package unnamed;

/**
 * The license server did not accept the given credentials.
 */
public class AuthenticationFailedException extends LicenseRejectedException {

    public AuthenticationFailedException() {
    }
}
