/*
 * Keeps a box's children in the order they are added, along with plain layout settings (gap,
 * weight, an expanded flag and an int value). Setters and static factories fill these settings in,
 * and only a background change triggers a repaint.
 */
package unnamed;

/**
 * Component box widget, as its callers build and set it up.
 */
public class ComponentBox extends Component {
    private Backgrounds background;
    /**
     * Each add overload appends here in call order. Nothing checks for duplicates, so the same
     * child can appear twice.
     */
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private int value;
    private boolean expanded;
    private int gap;
    private float weight;

    public ComponentBox() {
    }

    public ComponentBox(int value) {
        this.value = value;
    }

    public void add(Component component) {
        children.add(component);
    }

    public void add(ComponentBox componentBox) {
        children.add(componentBox);
    }

    public void add(TextLink textLink) {
        children.add(textLink);
    }

    public void add(TextLabel textLabel) {
        children.add(textLabel);
    }

    /**
     * Writes the same field as the int constructor, so a later call replaces that value.
     */
    public void addSpacer(int value) {
        this.value = value;
    }

    public void setExpanded(boolean flag) {
        this.expanded = flag;
    }

    public void setGap(int value) {
        this.gap = value;
    }

    public void setWeight(float factor) {
        this.weight = factor;
    }

    public static ComponentBox column() {
        return new ComponentBox();
    }

    public static ComponentBox row() {
        return new ComponentBox();
    }

    public static ComponentBox withAlignment(int value) {
        return new ComponentBox(value);
    }

    /**
     * Equivalent to the no-argument constructor followed by setGap.
     */
    public static ComponentBox withGap(int value) {
        final ComponentBox box = new ComponentBox();
        box.setGap(value);
        return box;
    }

    public void setBackground(Backgrounds background) {
        this.background = background;
        // Only this setter repaints; the others just store their value.
        repaint();
    }

    /** A column of the children, gap pixels apart. */
    public static ComponentBox withChildren(int gap, Component... items) {
        final ComponentBox box = new ComponentBox();
        box.setGap(gap);
        // With no items the box stays empty; a null element is appended as is.
        for (final Component item : items) {
            box.add(item);
        }
        return box;
    }
}
