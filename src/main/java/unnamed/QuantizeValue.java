package unnamed;

import com.drarovan.ramona.core.SettingValue;

/**
 * Size of the quantize grid, from 32 bars down to a 64th note. The code of each size is its
 * position, so 16 stands for a sixteenth note, the usual default.
 */
public enum QuantizeValue implements SettingValue {
    BARS_32, BARS_16, BARS_8, BARS_4, BARS_2, BAR,
    HALF_DOTTED, HALF, HALF_TRIPLET,
    QUARTER_DOTTED, QUARTER, QUARTER_TRIPLET,
    EIGHTH_DOTTED, EIGHTH, EIGHTH_TRIPLET,
    SIXTEENTH_DOTTED, SIXTEENTH, SIXTEENTH_TRIPLET,
    THIRTY_SECOND_DOTTED, THIRTY_SECOND, THIRTY_SECOND_TRIPLET,
    SIXTY_FOURTH;

    private ParameterRef target;

    @Override
    public int getId() {
        return ordinal();
    }

    @Override
    public String getName() {
        return name().toLowerCase();
    }

    @Override
    public ParameterRef getTarget() {
        return target;
    }

    /**
     * Binds the size to its reference; enum constants are shared, so this happens once.
     */
    public void applyValue(final ParameterRef ref) {
        assert ref != null;
        assert target == null;
        target = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return target != null ? target.getDescriptor() : null;
    }
}
