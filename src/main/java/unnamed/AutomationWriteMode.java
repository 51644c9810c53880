/*
 * Three automation write modes, each with a fixed numeric code and a non-empty label, and all
 * sharing one type id and one type name. A constant can be bound once to an owning parameter
 * reference, through which getParameterDescriptor reaches the descriptor.
 */
package unnamed;

/**
 * The automation write modes.
 */
public enum AutomationWriteMode implements com.drarovan.ramona.core.EnumValue {
    LATCH(0, "latch"),
    TOUCH(1, "touch"),
    WRITE(2, "write");

    private AutomationWriteMode(final int code, final String label) {
        assert label != null;
        assert !label.isEmpty();

        this.code = code;
        this.label = label;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public int getTypeId() {
        return 916;
    }

    @Override
    public String getTypeName() {
        return "float_core.automation_write_mode";
    }

    @Override
    public ParameterRef getOwner() {
        return this.owner;
    }

    public void setOwner(final ParameterRef owner) {
        assert owner != null;
        // The owner can be set only once. Enum constants are singletons, so every user of a
        // constant sees the same owner.
        assert this.owner == null;

        this.owner = owner;
    }

    @Override
    public ParameterDescriptor getParameterDescriptor() {
        assert this.owner != null;
        // With assertions off, an unset owner gives null instead of failing.
        return this.owner != null ? this.owner.descriptor() : null;
    }

    private final int code;
    private final String label;
    private ParameterRef owner;
}
