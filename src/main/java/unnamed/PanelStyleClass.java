/*
 * Holds a single shared style class named "Panel". The constructor is private, so get() always
 * returns the same instance, and getName and toString both give that name.
 */
package unnamed;

/**
 * The style class of the focused-object panels.
 */
public final class PanelStyleClass implements StyleClass {
    private static final PanelStyleClass INSTANCE = new PanelStyleClass("Panel");

    private final String name;

    private PanelStyleClass(final String name) {
        this.name = name;
    }

    public static PanelStyleClass get() {
        return INSTANCE;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
