/*
 * Lists the choices of one configurable option, stored under the key float_core.fft_order with
 * type id 1844. Each constant carries an int value and a non-empty label. A ParameterRef style is
 * attached to each constant after construction through setStyle, and getDescriptor reads through
 * that style, so setStyle has to run before any descriptor is asked for.
 */
package unnamed;

import com.drarovan.ramona.core.ConfigurableOption;

public enum FftOrder implements ConfigurableOption, com.drarovan.ramona.core.ParamValue
{
    /**
     * PARENT has value 0. The other constants run from 6 to 16, each one above the constant before
     * it.
     */
    PARENT(0, "parent"),
    K64(6, "k64"),
    K128(7, "k128"),
    K256(8, "k256"),
    K512(9, "k512"),
    K1024(10, "k1024"),
    K2048(11, "k2048"),
    K4096(12, "k4096"),
    K8192(13, "k8192"),
    K16384(14, "k16384"),
    K32768(15, "k32768"),
    K65536(16, "k65536");
    
    private final int value;
    private final String label;
    /**
     * Enum constants are single shared instances, so this mutable field is shared by every user of
     * the constant.
     */
    private ParameterRef style;
    
    private FftOrder(final int value, final String label) {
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
        return 1844;
    }
    
    @Override
    public String getKey() {
        return "float_core.fft_order";
    }
    
    @Override
    public ParameterRef getStyle() {
        return this.style;
    }
    
    /**
     * The assertions require a non-null style given exactly once. With assertions off, a later
     * call replaces the earlier style.
     */
    public void setStyle(final ParameterRef style) {
        assert style != null;
        assert this.style == null;
        this.style = style;
    }
    
    @Override
    public ParameterDescriptor getDescriptor() {
        assert this.style != null;
        // With assertions on, an unset style throws AssertionError. With them off, it yields null.
        return (this.style != null) ? this.style.getDescriptor() : null;
    }
}
