package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * Whether recording replaces what is there or is added to it.
 */
public enum RecordingMode implements EnumValue {
    REPLACE("replace"),
    OVERDUB("overdub");

    private final String label;
    private ParameterRef owner;

    RecordingMode(final String label) {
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
    public void setOwner(final ParameterRef ref) {
        assert ref != null;
        assert owner == null;
        owner = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }
}
