package unnamed;

/**
 * A row or column of components (a {@link LayoutBox}) that toolbars build in one call, with the
 * spacing between the components, and a spacer that takes the free room.
 */
public class LinearLayout extends LayoutBox implements PanelContent {
    private float contentAlignment;

    protected LinearLayout(boolean horizontal, long spacing) {
        super(horizontal, spacing);
    }

    public static LinearLayout horizontal(int spacing) {
        return new LinearLayout(true, spacing);
    }

    public static LinearLayout vertical(int spacing) {
        return new LinearLayout(false, spacing);
    }

    /** A row with the spacing holding the components. */
    public static LinearLayout horizontalOf(int spacing, Component... components) {
        return fill(new LinearLayout(true, spacing), components);
    }

    /** A column with the spacing holding the components. */
    public static LinearLayout verticalOf(int spacing, Component... components) {
        return fill(new LinearLayout(false, spacing), components);
    }

    private static LinearLayout fill(LinearLayout layout, Component[] components) {
        for (Component component : components) {
            layout.add(component);
        }
        return layout;
    }

    /** Where the components sit across the layout: 0 at the start, 1 at the end. */
    public void setContentAlignment(float contentAlignment) {
        this.contentAlignment = contentAlignment;
    }

    public float getContentAlignment() {
        return contentAlignment;
    }

    /** Puts a spring that takes the free room after the components added so far. */
    public void addSpacer() {
        addSpring();
    }

    /** Adds the child with the share of the spare room it takes (0: none, only its own size). */
    public void addWithWeight(Component child, float weight) {
        child.setWeight(weight);
        add(child);
    }

    /** A row holding the list's components with the list's spacing. */
    public static LinearLayout create(ComponentList list) {
        return fill(new LinearLayout(true, list.getSpacing()), list.getComponents().toArray(new Component[0]));
    }

    /** The room kept free inside the layout's edges; null for none. */
    private Padding padding;

    /**
     * Sets the padding from a theme value, by its kind: a padding, something that gives one (a
     * style), or a number of units on every side. Other values leave no padding.
     */
    public void setPadding(Object padding) {
        final Padding p;
        if (padding instanceof Padding) {
            p = (Padding) padding;
        } else if (padding instanceof PaddingProvider) {
            p = ((PaddingProvider) padding).getPadding();
        } else if (padding instanceof Number) {
            final int inset = ((Number) padding).intValue();
            p = Padding.of(inset, inset, inset, inset);
        } else {
            p = null;
        }
        if (p != this.padding) {
            this.padding = p;
            invalidateLayout();
        }
    }
}
