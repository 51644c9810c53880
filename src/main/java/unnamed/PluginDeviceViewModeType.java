/*
 * Enum atom type singleton whose values are the PluginSection constants in declaration order.
 */
package unnamed;

import com.drarovan.ramona.core.EnumEntry;

public class PluginDeviceViewModeType
    extends EnumAtomType {
    public static final PluginDeviceViewModeType INSTANCE = new PluginDeviceViewModeType();
    
    private PluginDeviceViewModeType() {
        super("plugin_device_view_mode", 1272);
    }
    
    
    public PluginSection[] getModes() {
        return PluginSection.values();
    }


    /**
     * Each context value must be a PluginSection; that constant configures the context itself.
     */
    @Override
    protected void configure(final EnumValueContext context) {
        ((PluginSection)context.getValue()).configure(context);
    }


    @Override
    public EnumEntry[] getValues() {
        return getModes();
    }

}
