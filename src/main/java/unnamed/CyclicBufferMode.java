package unnamed;

import com.drarovan.ramona.core.EnumOption;

/**
 * Whether input is kept in a cyclic buffer so that it can be recovered after playing.
 */
public enum CyclicBufferMode implements EnumOption {
    OFF(0, "off"),
    ON(1, "on");

    private final int code;
    private final String label;
    private ParameterRef owner;

    CyclicBufferMode(final int code, final String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public int getValue() {
        return code;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getTypeId() {
        return 1246;
    }

    @Override
    public String getParameterName() {
        return "float_core.cyclic_buffer_type";
    }

    @Override
    public ParameterRef getHost() {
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
