package unnamed;

/**
 * Puts a component inside a plain box of its own, so that the box can be given padding, colours
 * or room to grow without changing the component.
 */
public final class Wrappers {
    private Wrappers() {
    }

    public static LayoutBox wrap(Component component) {
        return wrap(component, false, false);
    }

    /** A box around the component that takes the free width, the free height, or both. */
    public static LayoutBox wrap(Component component, boolean fillWidth, boolean fillHeight) {
        final LayoutBox box = LayoutBox.column();
        box.add(component);
        box.setExpand(fillWidth || fillHeight);
        box.setWeight(fillWidth || fillHeight ? 1.0f : 0.0f);
        return box;
    }
}
