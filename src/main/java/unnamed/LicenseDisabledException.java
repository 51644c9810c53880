package unnamed;

/**
 * The license server has disabled the license.
 */
public class LicenseDisabledException extends LicenseRejectedException {

    public LicenseDisabledException() {
    }
}
