package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * Order in which the arpeggiator plays the held notes.
 */
public enum ArpeggiatorModeValue implements EnumValue {
    UP("up"),
    DOWN("down"),
    UP_DOWN("up_down"),
    RANDOM("random");

    private final String label;
    private ParameterRef owner;

    ArpeggiatorModeValue(final String label) {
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
    public void bindDescriptor(final ParameterRef ref) {
        assert ref != null;
        assert owner == null;
        owner = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }
}
