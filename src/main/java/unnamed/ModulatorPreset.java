package unnamed;

/**
 * A modulator preset: the object whose type is ModulatorPresetType, with its base flag, its
 * preset flag and the flag that says it was extracted when a document was converted. Each flag
 * can also be bound to a property value.
 */
public class ModulatorPreset extends ObjectNode {

    boolean baseFlag;
    boolean presetFlag;
    boolean extractedDuringConversion;
    private PropertyValue baseFlagProperty;
    private PropertyValue presetFlagProperty;
    private PropertyValue extractedDuringConversionProperty;

    public ModulatorPreset() {
    }

    public boolean getBaseFlag() {
        return baseFlag;
    }

    public void setBaseFlag(boolean value) {
        baseFlag = value;
    }

    /** Sets the flag as a value that replaces the one inherited. */
    public void overrideBaseFlag(boolean value) {
        baseFlag = value;
    }

    public void applyBaseFlag(PropertyValue value) {
        baseFlagProperty = value;
    }

    public void writeBaseFlag(PropertyValue value) {
        baseFlagProperty = value;
    }

    public boolean getPresetFlag() {
        return presetFlag;
    }

    public void setPresetFlag(boolean value) {
        presetFlag = value;
    }

    public void overridePresetFlag(boolean value) {
        presetFlag = value;
    }

    public void applyPresetFlag(PropertyValue value) {
        presetFlagProperty = value;
    }

    public void writePresetFlag(PropertyValue value) {
        presetFlagProperty = value;
    }

    public boolean isExtractedDuringConversion() {
        return extractedDuringConversion;
    }

    public void setExtractedDuringConversion(boolean value) {
        extractedDuringConversion = value;
    }

    public void overrideExtractedDuringConversion(boolean value) {
        extractedDuringConversion = value;
    }

    public void applyExtractedDuringConversion(PropertyValue value) {
        extractedDuringConversionProperty = value;
    }

    public void writeExtractedDuringConversion(PropertyValue value) {
        extractedDuringConversionProperty = value;
    }
}
