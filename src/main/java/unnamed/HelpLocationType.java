/*
 * Singleton enum setting whose values are all the HelpLocation constants; when a value is
 * registered, its constant receives the descriptor as its help topic.
 */
package unnamed;

import com.drarovan.ramona.core.EnumEntry;

public class HelpLocationType extends EnumSetting2 {

    public static final HelpLocationType INSTANCE = new HelpLocationType();

    private HelpLocationType() {
        super("help_location", 3487);
    }

    public HelpLocation[] getLocations() {
        return HelpLocation.values();
    }

    @Override
    protected void registerValue(final ParameterRef descriptor) {
        ((HelpLocation) descriptor.getValue()).setHelpTopic(descriptor);
    }

    @Override
    public EnumEntry[] getValues() {
        return this.getLocations();
    }
}
