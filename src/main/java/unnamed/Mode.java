package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * How a signal is mixed with the one it is applied to.
 */
public enum Mode implements EnumValue {
    MIX("mix"),
    ADD("add"),
    MULTIPLY("multiply");

    private final String label;
    private ParameterRef owner;

    Mode(final String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public ParameterRef getOwner() {
        return owner;
    }

    /**
     * Binds the constant to its reference; enum constants are shared, so this happens once.
     */
    public void applyMode(final ParameterRef ref) {
        assert ref != null;
        assert owner == null;
        owner = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }
}
