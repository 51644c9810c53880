package unnamed;

/**
 * Path part, as its callers use it.
 */
public class PathPart {

    public PathPart() {
    }

    public static PathPart getEntry() {
        return new PathPart();
    }
}
