package unnamed;

/**
 * Licensed plugin, as its callers use it.
 */
public class LicensedPlugin {
    private Object id;
    private Object version;


    public Object getId() {
        return id;
    }

    public Object getVersion() {
        return version;
    }

    public void requiresExtension() {
    }
}
