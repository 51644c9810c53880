/*
 * Collects what its add methods are given (components, buttons, labels, selectors and nested flow
 * layouts) in one list, in call order. It also stores a gap value, a background and padding.
 * create and withGap are its factories, and the visibility setting is handed out for callers to
 * bind.
 */
package unnamed;

/**
 * Flow layout widget, as its callers build and set it up.
 */
public class FlowLayout extends Component {
    /**
     * Every add overload appends here, so mixed kinds of children share one order; the same child
     * added twice appears twice.
     */
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    /**
     * Set by the gap constructor and by addSpace, and whichever runs later wins.
     */
    private int value;
    /**
     * Starts true, so a new layout counts as visible until the setting is changed.
     */
    private final BooleanSetting2 visibleModel = new BooleanSetting2(true);
    private NoBackground background;
    private int padding;

    public FlowLayout() {
    }

    public FlowLayout(int value) {
        this.value = value;
    }

    public void add(Component component) {
        children.add(component);
    }

    public void add(ActionButton actionButton) {
        children.add(actionButton);
    }

    public void add(TextLabel textLabel) {
        children.add(textLabel);
    }

    public void add(ToggleSelector toggleSelector) {
        children.add(toggleSelector);
    }

    public void add(FlowLayout flowLayout) {
        children.add(flowLayout);
    }

    /**
     * Replaces the stored value instead of adding to it: withGap(4) then addSpace(8) leaves 8.
     */
    public void addSpace(int value) {
        this.value = value;
    }

    public BooleanSetting2 getVisibleProperty() {
        return visibleModel;
    }

    public void setBackground(NoBackground noBackground) {
        this.background = noBackground;
    }

    public void setPadding(int value) {
        this.padding = value;
    }

    public static FlowLayout create() {
        return new FlowLayout();
    }

    public static FlowLayout withGap(int value) {
        return new FlowLayout(value);
    }
}
