package unnamed;

/**
 * A part of a path, naming the entry it leads to: by name, and by the name shown for it.
 */
public class PathPart {
    private final String name;
    private final String displayName;

    public PathPart(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    /** The entry the part names: the part itself carries its names. */
    public PathPart getEntry() {
        return this;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName != null ? displayName : name;
    }
}
