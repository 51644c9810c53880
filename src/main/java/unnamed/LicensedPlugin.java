package unnamed;

/**
 * A plug-in a license grants: its id, version and edition, and whether it is usable only with a
 * matching extension of the license. Its version and edition pick the edition data that the
 * merged license properties take in.
 */
public class LicensedPlugin implements ProductDescriptor {
    private final Long id;
    private final int version;
    private final String edition;
    private final boolean requiresExtension;

    public LicensedPlugin(long id, int version, String edition, boolean requiresExtension) {
        this.id = Long.valueOf(id);
        this.version = version;
        this.edition = edition;
        this.requiresExtension = requiresExtension;
    }

    public Long getId() {
        return id;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public String getEdition() {
        return edition;
    }

    public boolean requiresExtension() {
        return requiresExtension;
    }
}
