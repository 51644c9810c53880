/*
 * Stores the last component placed with its two integer values; each call to place replaces what
 * an earlier call stored.
 */
package unnamed;

/**
 * Grid layout, as its callers use it.
 */
public class GridLayout {
    private Component component;
    private int value;
    private int value2;

    public GridLayout() {
    }

    public void place(Component component, int value, int value2) {
        this.component = component;
        this.value = value;
        this.value2 = value2;
    }

    public static GridLayout create() {
        return new GridLayout();
    }
}
