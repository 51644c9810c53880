package unnamed;

/**
 * Slot group widget, as its callers build and set it up.
 */
public class SlotGroup extends Component {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private int value;

    public SlotGroup(int value) {
        this.value = value;
    }

    public void add(ControlGroup controlGroup) {
        children.add(controlGroup);
    }

    public void add(Component component) {
        children.add(component);
    }

    public static SlotGroup create(int value) {
        return new SlotGroup(value);
    }
}
