package unnamed;

/**
 * A named look that a theme offers its widgets, such as the look of the record toggle.
 */
public class Hint {

    private final String name;

    public Hint(String name) {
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
