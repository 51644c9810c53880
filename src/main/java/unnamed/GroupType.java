package unnamed;

/**
 * The type of groups. The settings descriptor of a device node is one too (its group facet).
 */
public interface GroupType {

    GroupType INSTANCE = new GroupType() {
    };

    /** What the type says about its values: itself. */
    default GroupType getTypeInfo() {
        return this;
    }
}
