package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * How the timeline grid follows the zoom: not at all, adaptively or at a fixed size.
 */
public enum TimelineGridMode implements EnumValue {
    OFF("off"),
    ADAPTIVE("adaptive"),
    FIXED("fixed");

    private final String label;
    private ParameterRef owner;

    TimelineGridMode(final String label) {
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
    public void applyTo(final ParameterRef ref) {
        assert ref != null;
        assert owner == null;
        owner = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }
}
