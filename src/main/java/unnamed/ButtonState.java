/*
 * Defines three button states, each with a numeric code and a label, sharing type id 2277, which
 * ButtonStateSettings also passes to its superclass.
 */
package unnamed;

public enum ButtonState implements com.drarovan.ramona.core.EnumConstant {

    NORMAL(0, "normal"),
    MOUSEOVER(1, "mouseover"),
    PRESSED(2, "pressed");

    private final int code;
    private final String label;

    ButtonState(final int code, final String label) {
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
        return 2277;
    }

    @Override
    public String getKey() {
        return "button_widgets.button_state";
    }

    private ParameterRef owner;

    @Override
    public ParameterRef getOwner() {
        return owner;
    }

    /**
     * One-time binding: assertions reject a null parameter and any rebinding. Enum constants are
     * singletons, so the owner is shared by every user of the constant.
     */
    public void setOwner(final ParameterRef parameter) {
        assert parameter != null;
        assert owner == null;
        owner = parameter;
    }

    /**
     * With assertions disabled, an unbound constant returns null here.
     */
    @Override
    public ParameterDescriptor getDescriptor() {
        assert owner != null;
        return owner != null ? owner.getDescriptor() : null;
    }
}
