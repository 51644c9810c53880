package unnamed;

/**
 * The factory of the widgets that show groups, registered with the widget registry.
 */
public class GroupFactory {

    public GroupFactory() {
    }
}
