/*
 * Static shortcuts that pass the spacing on to Stack's own vertical and horizontal factories.
 */
package unnamed;

/**
 * Makes stacks.
 */
public final class StackFactory {
    /**
     * Private, so the class is not instantiated from outside.
     */
    private StackFactory() {
    }

    public static Stack vertical(int spacing) {
        return Stack.vertical(spacing);
    }

    public static Stack horizontal(int spacing) {
        return Stack.horizontal(spacing);
    }
}
