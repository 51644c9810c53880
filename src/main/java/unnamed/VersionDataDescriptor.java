package unnamed;

/**
 * Descriptor of the data message carrying a version value, message type 44.
 */
public class VersionDataDescriptor extends RequestDescriptor {
    public static final VersionDataDescriptor INSTANCE = new VersionDataDescriptor();

    private VersionDataDescriptor() {
        super("version_data", 44, "data", null);
    }
}
