package unnamed;

/**
 * The type of groups.
 */
public final class GroupType {

    public static final GroupType INSTANCE = new GroupType();

    private GroupType() {
    }

    /** What the type says about its values: itself. */
    public GroupType getTypeInfo() {
        return this;
    }
}
