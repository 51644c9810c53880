/*
 * Four status display colors, each with a fixed code from 0 to 3 and a lowercase label. All of
 * them share one type id and one key. Each can be bound once to a parameter reference, and its
 * descriptor is looked up through that reference.
 */
package unnamed;

import com.drarovan.ramona.core.EnumConstant;

/**
 * Color of a status display.
 */
public enum DisplayColor implements EnumConstant {
    GRAY(0, "gray"),
    GREEN(1, "green"),
    YELLOW(2, "yellow"),
    RED(3, "red");

    private final int code;
    private final String label;
    /**
     * Null until bindParameter runs; getDescriptor depends on it.
     */
    private ParameterRef owner;

    DisplayColor(final int code, final String label) {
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

    @Override
    public int getTypeId() {
        return 1813;
    }

    @Override
    public String getKey() {
        return "float_core.display_color";
    }

    @Override
    public ParameterRef getOwner() {
        return owner;
    }

    /**
     * Binds the constant to its reference; enum constants are shared, so this happens once.
     */
    public void bindParameter(final ParameterRef ref) {
        assert ref != null;
        // Binding twice fails only when assertions are enabled.
        assert owner == null;
        owner = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        // Returns null before binding instead of failing.
        return owner != null ? owner.getDescriptor() : null;
    }
}
