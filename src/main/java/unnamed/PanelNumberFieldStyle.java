/*
 * Lists the styles a panel number field can take, stored under the key
 * float_core.panel_number_field_style with type id 1820. NORMAL, IN_DISPLAY and WHITE carry the
 * values 0, 1 and 2 and lowercase labels. Each constant's ParameterRef style is attached once
 * through setStyle, and getDescriptor reads through it.
 */
package unnamed;

import com.drarovan.ramona.core.ConfigurableOption;

public enum PanelNumberFieldStyle implements ConfigurableOption, com.drarovan.ramona.core.ParamValue
{
    NORMAL(0, "normal"),
    IN_DISPLAY(1, "in_display"),
    WHITE(2, "white");
    
    private final int value;
    private final String label;
    /**
     * Shared by every user of the constant, because enum constants are single instances.
     */
    private ParameterRef style;
    
    private PanelNumberFieldStyle(final int value, final String label) {
        assert label != null;
        assert !label.isEmpty();
        this.value = value;
        this.label = label;
    }
    
    @Override
    public int getValue() {
        return this.value;
    }
    
    @Override
    public String getLabel() {
        return this.label;
    }
    
    @Override
    public int getTypeId() {
        return 1820;
    }
    
    @Override
    public String getKey() {
        return "float_core.panel_number_field_style";
    }
    
    @Override
    public ParameterRef getStyle() {
        return this.style;
    }
    
    /**
     * The assertions demand a non-null style set only once. With assertions off, a second call
     * overwrites the first.
     */
    public void setStyle(final ParameterRef style) {
        assert style != null;
        assert this.style == null;
        this.style = style;
    }
    
    @Override
    public ParameterDescriptor getDescriptor() {
        // If no style was set, this throws AssertionError when assertions are on, and returns null
        // when they are off.
        assert this.style != null;
        return (this.style != null) ? this.style.getDescriptor() : null;
    }
}
