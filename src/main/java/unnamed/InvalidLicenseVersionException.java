package unnamed;

/**
 * The license cannot be upgraded to the requested version.
 */
public class InvalidLicenseVersionException extends LicenseRejectedException {

    public InvalidLicenseVersionException() {
    }
}
