package unnamed;

import com.drarovan.ramona.core.Mask;

/**
 * The grid a launched clip waits for: off, the project's default, or a number of bars or a note
 * value.
 */
public enum LaunchQuantization implements Mask {
    OFF("None"),
    DEFAULT("Default"),
    BARS_8("8 Bars"),
    BARS_4("4 Bars"),
    BARS_2("2 Bars"),
    BAR("1 Bar"),
    HALF("1/2"),
    QUARTER("1/4"),
    EIGHT("1/8"),
    SIXTEENTH("1/16");

    private final String label;

    LaunchQuantization(final String label) {
        this.label = label;
    }

    @Override
    public int getCode() {
        return ordinal();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getId() {
        return ordinal();
    }

    @Override
    public String getKey() {
        return name().toLowerCase();
    }

    /** The values are a plain choice, bound to no parameter. */
    @Override
    public ParameterRef getTarget() {
        return null;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return null;
    }
}
