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

    /** A named on/off input of a device. */
    public static ParameterFactory createInput(final String name) {
        return ParameterFactory.createInput(name, ParameterType.SCALAR);
    }

    /** A named on/off output of a device, such as a gate. */
    public static ParameterFactory createOutput(final String name) {
        return ParameterFactory.createOutput(name, ParameterType.SCALAR);
    }
}
