package unnamed;

import com.drarovan.ramona.core.EnumOption;

/**
 * How the rows of a pitch grid are shown: as keys, as the notes of the scale or as drum pads.
 */
public enum PitchGridMode implements EnumOption {
    KEYS(0, "keys"),
    SCALE(1, "scale"),
    DRUMS(2, "drums");

    private final int code;
    private final String label;
    private ParameterRef owner;

    PitchGridMode(final int code, final String label) {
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
        return 943;
    }

    @Override
    public String getParameterName() {
        return "float_core.pitch_grid_view_mode";
    }

    @Override
    public ParameterRef getHost() {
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
