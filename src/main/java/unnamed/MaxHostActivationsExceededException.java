package unnamed;

/**
 * The license is already activated on as many hosts as it allows.
 */
public class MaxHostActivationsExceededException extends LicenseRejectedException {

    public MaxHostActivationsExceededException() {
    }
}
