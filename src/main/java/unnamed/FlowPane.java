package unnamed;

/**
 * A row or column of components (a {@link LayoutBox}) for settings panels: stretches take the free
 * room, and the last component can be stretched over what is left.
 */
public class FlowPane extends LayoutBox {
    private boolean stretchLast;
    private Anchor anchor;

    protected FlowPane(boolean horizontal, long spacing) {
        super(horizontal, spacing);
    }

    public static FlowPane horizontal() {
        return new FlowPane(true, 0);
    }

    public static FlowPane vertical() {
        return new FlowPane(false, 0);
    }

    /** A row with the spacing. */
    public static FlowPane withSpacing(int spacing) {
        return new FlowPane(true, spacing);
    }

    /** A row with the spacing holding the components. */
    public static FlowPane rowOf(int spacing, Component... components) {
        return fill(new FlowPane(true, spacing), components);
    }

    /** A column with the spacing holding the components, one above the other. */
    public static FlowPane of(int spacing, Component... components) {
        return fill(new FlowPane(false, spacing), components);
    }

    private static FlowPane fill(FlowPane pane, Component[] components) {
        for (Component component : components) {
            pane.add(component);
        }
        return pane;
    }

    /** Puts a stretch that takes the free room after the components added so far. */
    public void addStretch() {
        addSpring();
    }

    public void setStretchLast(boolean stretchLast) {
        this.stretchLast = stretchLast;
    }

    public boolean isStretchLast() {
        return stretchLast;
    }

    /** Which side the components keep to when there is room left. */
    public void setAlignment(Anchor anchor) {
        this.anchor = anchor;
    }

    public Anchor getAnchor() {
        return anchor;
    }
}
