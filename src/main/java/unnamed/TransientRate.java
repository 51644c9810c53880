package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * How often transients are detected in audio that is stretched.
 */
public enum TransientRate implements EnumValue {
    SLOW("slow"),
    NORMAL("normal"),
    FAST("fast");

    private final String label;
    private ParameterRef owner;

    TransientRate(final String label) {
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
    public void apply(final ParameterRef ref) {
        assert ref != null;
        assert owner == null;
        owner = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }
}
