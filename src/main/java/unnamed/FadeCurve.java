package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * Shape of a fade.
 */
public enum FadeCurve implements EnumValue {
    LINEAR("linear"),
    EXPONENTIAL("exponential"),
    LOGARITHMIC("logarithmic"),
    S_CURVE("s_curve");

    private final String label;
    private ParameterRef owner;

    FadeCurve(final String label) {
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
    public void attach(final ParameterRef ref) {
        assert ref != null;
        assert owner == null;
        owner = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }
}
