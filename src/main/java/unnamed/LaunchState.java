package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * The values of the launch mode setting (LaunchMode): how a launched clip starts, by the project's
 * default, from its start, or continuing from the position of the clip it replaces.
 */
public enum LaunchState implements EnumValue {
    DEFAULT("default"),
    FROM_START("from_start"),
    CONTINUE("continue"),
    /** Not launched in time with the transport: plays on its own (a preview that does not sync). */
    OFF("off");

    private final String label;
    private ParameterRef owner;

    LaunchState(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public ParameterRef getOwner() {
        return owner;
    }

    /**
     * Binds the constant to its reference; enum constants are shared, so this happens once.
     */
    public void apply(final ParameterRef ref) {
        assert ref != null;
        assert owner == null;
        owner = ref;
    }

    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }
}
