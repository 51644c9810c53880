/*
 * Singleton enum setting under the key arpeggiator_mode. Its values are the ArpeggiatorModeValue
 * constants, and each constant is handed its own parameter reference when descriptors are bound.
 */
package unnamed;

public class ArpeggiatorMode extends EnumSetting2 {
    private ArpeggiatorMode() {
        super("arpeggiator_mode", 1233);
    }

    public ArpeggiatorModeValue[] getModes() {
        return ArpeggiatorModeValue.values();
    }

    @Override
    protected void bindDescriptor(final ParameterRef descriptor) {
        ((ArpeggiatorModeValue)descriptor.getOwnerEnum()).bindDescriptor(descriptor);
    }

    @Override
    public com.drarovan.ramona.core.EnumValue[] getValues() {
        return this.getModes();
    }

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final ArpeggiatorMode INSTANCE = new ArpeggiatorMode();
}
