package unnamed;

/**
 * Type of the group a main window belongs to: the windows of one group are arranged and shown
 * together. A window keeps its group under the "window_group" parameter.
 */
public class WindowGroupType extends NodeType {

    public static final WindowGroupType INSTANCE = new WindowGroupType("window_group", 0);

    protected WindowGroupType(String name, int id) {
        super(name, id);
    }
}
