package unnamed;

/**
 * A mode of the timeline editors, named for display; EditorModes holds the modes there are.
 */
public final class EditorMode {

    private final String name;

    public EditorMode(String name) {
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
