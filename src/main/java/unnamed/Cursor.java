package unnamed;

/**
 * A mouse pointer shape of the timeline widgets, known by name.
 */
public final class Cursor {

    private final String name;

    public Cursor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
