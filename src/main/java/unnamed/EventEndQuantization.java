package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * Whether quantizing an event keeps its length or also moves its end to the grid.
 */
public enum EventEndQuantization implements EnumValue, EndQuantizationObject {
    KEEP_LENGTH("keep_length"),
    QUANTIZE_END("quantize_end");

    private final String label;
    private ParameterRef owner;

    EventEndQuantization(final String label) {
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
