package unnamed;

import java.util.Comparator;

/**
 * A named item of a toggle value set, such as a tag.
 */
public class ToggleValue {
    /** By name, ignoring case. */
    public static final Comparator<Object> BY_NAME =
            (a, b) -> ((ToggleValue) a).getName().compareToIgnoreCase(((ToggleValue) b).getName());

    private final String name;
    private final ToggleValueSet set;

    public ToggleValue(final String name, final ToggleValueSet set) {
        this.name = name;
        this.set = set;
    }

    public String getName() {
        return name;
    }

    public ToggleValueSet getSet() {
        return set;
    }

    @Override
    public String toString() {
        return name;
    }
}
