package unnamed;

/**
 * A key of the keyboard, by its name.
 */
public final class KeyCode {

    private final String name;

    KeyCode(String name) {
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
