package unnamed;

/**
 * Descriptor of the data message carrying a path value, message type 42.
 */
public class PathDataDescriptor extends RequestDescriptor {
    public static final PathDataDescriptor INSTANCE = new PathDataDescriptor();

    private PathDataDescriptor() {
        super("path_data", 42, "data", null);
    }
}
