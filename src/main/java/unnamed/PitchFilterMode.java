package unnamed;

import com.drarovan.ramona.core.ParameterValue;

/**
 * Which note pitches pass the filter: all, only the chosen ones, or all but the chosen ones.
 */
public enum PitchFilterMode implements ParameterValue {
    ALL("all"),
    INCLUDE("include"),
    EXCLUDE("exclude");

    private final String label;
    private ParameterRef owner;

    PitchFilterMode(final String label) {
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
