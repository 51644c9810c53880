package unnamed;

/**
 * The answer to looking up a serial for this platform.
 */
public class LicenseLookupResult extends LicenseInfo {

    public LicenseLookupResult(LicenseInfo info) {
        super(info);
    }
}
