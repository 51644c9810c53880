package unnamed;

import com.drarovan.ramona.core.Choice;

/**
 * What a position outside its range is mapped to: the nearest bound, wrapped around or folded back.
 */
public enum OutOfBoundsMode implements Choice {
    CLAMP("clamp"),
    WRAP("wrap"),
    FOLD("fold");

    private final String label;
    private ParameterRef owner;

    OutOfBoundsMode(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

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

    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }
}
