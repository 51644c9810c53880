package unnamed;

/**
 * A style views of a kind can be drawn in; themes give a default one for each kind.
 */
public final class ViewStyle {

    public static final ViewStyle DEFAULT = new ViewStyle("default");

    private final String name;

    public ViewStyle(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
