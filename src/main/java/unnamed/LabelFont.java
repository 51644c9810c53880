package unnamed;

import com.drarovan.ramona.core.EnumConstant;

/**
 * A font of a label panel item, by the name the font theme gives it.
 */
public enum LabelFont implements EnumConstant, FontValue, com.drarovan.ramona.core.EnumValue {
    DEFAULT(0, "Default"),
    SMALL(1, "Small"),
    BOLD(2, "Bold"),
    ITALIC(3, "Italic"),
    BOLD_SMALLER(4, "Bold Smaller"),
    UPPERCASE_HEADER(5, "Uppercase header"),
    TITLE(6, "Title"),
    TITLE_LARGE(7, "Title large"),
    TINY(8, "Tiny"),
    NUMBER_DISPLAY(9, "Number display"),
    SECTION_HEADER(10, "Section Header");

    private final int code;
    private final String label;
    private ParameterRef owner;

    LabelFont(final int code, final String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public int getCode() {
        return code;
    }

    /** The name of the font in the font theme. */
    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getTypeId() {
        return 9451;
    }

    @Override
    public String getKey() {
        return "float_core.font_type";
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
        assert owner == null;
        owner = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }

    /**
     * Binds the constant to the reference of the setting it is chosen in, unless it is bound
     * already: a constant is bound once.
     */
    public void apply(final ParameterRef ref) {
        if (owner == null) {
            bindParameter(ref);
        }
    }
}
