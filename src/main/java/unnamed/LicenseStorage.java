package unnamed;

/**
 * License storage, as its callers use it.
 */
public class LicenseStorage {
    private byte[] bytes;


    public void parse(byte[] bytes) {
        this.bytes = bytes;
    }
}
