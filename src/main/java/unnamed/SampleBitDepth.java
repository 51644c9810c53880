/*
 * Three sample formats with codes 0 to 2 and labels. fromCode maps a code back to its constant,
 * and each constant can be bound once to an owning parameter that supplies its descriptor.
 */
package unnamed;

public enum SampleBitDepth implements com.drarovan.ramona.core.EnumConstant, RenderSettings {
    INT16(0, "int16"),
    INT24(1, "int24"),
    FLOAT32(2, "float32");

    private final int code;
    private final String label;

    /**
     * Codes match the constructor arguments: fromCode(1) gives INT24, while any code outside 0..2,
     * such as 3 or -1, gives null.
     */
    public static SampleBitDepth fromCode(final int code) {
        switch (code) {
            case 0:
                return INT16;
            case 1:
                return INT24;
            case 2:
                return FLOAT32;
            default:
                return null;
        }
    }

    SampleBitDepth(final int code, final String label) {
        assert label != null;
        assert !label.isEmpty();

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
        return 954;
    }

    @Override
    public String getKey() {
        return "float_core.sample_bit_depth";
    }

    private ParameterRef owner;

    @Override
    public ParameterRef getOwner() {
        return owner;
    }

    /**
     * Assertions reject null and a second binding; the owner is shared by all users of this enum
     * constant.
     */
    public void setOwner(final ParameterRef parameter) {
        assert parameter != null;
        assert owner == null;
        owner = parameter;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        assert owner != null;
        return owner != null ? owner.getDescriptor() : null;
    }
}
