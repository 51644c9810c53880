package unnamed;

/**
 * TODO
 */
public class GroupType {
    public static final GroupType INSTANCE = new GroupType();
}
