/*
 * Singleton enum setting whose options are the CyclicBufferMode values; applying it hands the
 * parameter to the chosen mode.
 */
package unnamed;

import com.drarovan.ramona.core.EnumOption;

/**
 * Enum setting for the cyclic buffer type.
 */
public class CyclicBufferType extends EnumSetting2 {

    public final static CyclicBufferType INSTANCE = new CyclicBufferType();

    private CyclicBufferType() {
        super("cyclic_buffer_type", 1246);
    }

    public CyclicBufferMode[] getValues() {
        return CyclicBufferMode.values();
    }

    /**
     * Casts the stored value to CyclicBufferMode, so the value must be one of getValues().
     */
    @Override
    protected void apply(ParameterRef component) {
        ((CyclicBufferMode) component.getValue()).applyTo(component);
    }

    @Override
    public EnumOption[] getOptions() {
        return getValues();
    }
}
