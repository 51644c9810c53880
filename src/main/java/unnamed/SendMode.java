package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * Where a send taps the channel: decided automatically, before or after the fader.
 */
public enum SendMode implements EnumValue {
    AUTO("auto"),
    PRE("pre"),
    POST("post");

    private final String label;
    private ParameterRef owner;

    SendMode(final String label) {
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
