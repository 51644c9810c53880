/*
 * Three warp tail modes, each with a fixed code and label, sharing one type id and one key. Each
 * constant holds a parameter reference that is bound once through bindDescriptor.
 */
package unnamed;

public enum WarpTailMode implements com.drarovan.ramona.core.EnumValue {
    NONE(0, "none"),
    GRAIN(1, "grain"),
    PINGPONG(2, "pingpong");

    /**
     * The label must be non-null and non-empty, which is checked only with assertions on.
     */
    WarpTailMode(final int code, final String label) {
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
        return 3290;
    }

    @Override
    public String getKey() {
        return "float_core.warp_tail_mode";
    }

    @Override
    public ParameterRef getParameterRef() {
        return parameterRef;
    }

    /**
     * The reference may be bound once per constant and must be non-null. Because enum constants
     * are shared, the binding is seen by every user of the constant.
     */
    public void bindDescriptor(final ParameterRef parameterRef) {
        assert parameterRef != null;
        assert this.parameterRef == null;
        this.parameterRef = parameterRef;
    }

    /**
     * With assertions off, an unbound constant returns null instead of failing.
     */
    @Override
    public ParameterDescriptor getDescriptor() {
        assert parameterRef != null;
        return parameterRef != null ? parameterRef.getDescriptor() : null;
    }

    private final int code;
    private final String label;
    private ParameterRef parameterRef;
}
