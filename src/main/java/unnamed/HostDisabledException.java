package unnamed;

/**
 * The license server has disabled this host.
 */
public class HostDisabledException extends LicenseRejectedException {

    public HostDisabledException() {
    }
}
