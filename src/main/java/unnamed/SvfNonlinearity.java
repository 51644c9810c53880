package unnamed;

import com.drarovan.ramona.core.DomainValue;

/**
 * Saturation in the feedback path of a state variable filter.
 */
public enum SvfNonlinearity implements DomainValue {
    NONE("none"),
    SOFT("soft"),
    HARD("hard");

    private final String label;
    private ParameterRef owner;

    SvfNonlinearity(final String label) {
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
