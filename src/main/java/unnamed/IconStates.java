package unnamed;

/**
 * The looks an icon takes in its states: as it is normally drawn, and while the pointer hovers
 * over it.
 */
public final class IconStates {
    public static final IconStates normal = new IconStates("normal");
    public static final IconStates hovered = new IconStates("hovered");

    private final String name;

    private IconStates(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
