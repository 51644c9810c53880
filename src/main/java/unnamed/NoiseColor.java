/*
 * Enumerates three noise colors, each with a numeric code and a label, all sharing one id and key.
 * A constant is bound once to a parameter reference, through which its descriptor is then read.
 */
package unnamed;

import com.drarovan.ramona.core.Mask;

/**
 * Spectral color of a noise source.
 */
public enum NoiseColor implements Mask {
    WHITE(0, "white"),
    PINK(1, "pink"),
    BROWN(2, "brown");

    private final int code;
    private final String label;
    private ParameterRef owner;

    NoiseColor(final int code, final String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Every constant answers the same id, so the id cannot tell colors apart; getCode does.
     */
    @Override
    public int getId() {
        return 983;
    }

    @Override
    public String getKey() {
        return "float_core.noise_color";
    }

    @Override
    public ParameterRef getTarget() {
        return owner;
    }

    /**
     * Binds the constant to its reference; enum constants are shared, so this happens once.
     */
    public void bind(final ParameterRef ref) {
        assert ref != null;
        assert owner == null;
        owner = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        // Null until bind has run.
        return owner != null ? owner.getDescriptor() : null;
    }
}
