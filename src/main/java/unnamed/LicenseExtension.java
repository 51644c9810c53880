package unnamed;

/**
 * License extension, as its callers use it.
 */
public class LicenseExtension {
    private Object id;
    private Object productVersions;
    private Object version;


    public Object getId() {
        return id;
    }

    public Object getProductVersions() {
        return productVersions;
    }

    public Object getVersion() {
        return version;
    }
}
