package unnamed;

/**
 * Reads license bytes into a license; the file's signature must verify.
 */
public class LicenseStorage {

    private final LicenseFileParser parser = new LicenseFileParser();

    public License parse(final byte[] bytes) {
        return parser.readLicense(bytes);
    }
}
