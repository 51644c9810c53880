package unnamed;

/**
 * Sidebar content widget, as its callers build and set it up.
 */
public class SidebarContent extends Component {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private int value;

    public SidebarContent() {
    }

    public void add(PackList packList) {
        children.add(packList);
    }

    public void add(Component component) {
        children.add(component);
    }

    public void showCard(int value) {
        this.value = value;
    }

    public static SidebarContent create() {
        return new SidebarContent();
    }
}
