package unnamed;

/**
 * A plug-in a license grants: its id and version, and whether it is usable only with a matching
 * extension of the license.
 */
public class LicensedPlugin {
    private final Long id;
    private final int version;
    private final boolean requiresExtension;

    public LicensedPlugin(long id, int version, boolean requiresExtension) {
        this.id = Long.valueOf(id);
        this.version = version;
        this.requiresExtension = requiresExtension;
    }

    public Long getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public boolean requiresExtension() {
        return requiresExtension;
    }
}
