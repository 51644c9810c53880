package unnamed;

/**
 * The values of the audio bus type, as enum parameters list them: the AudioBusType constants,
 * each bound to its reference.
 */
public class AudioBusTypeValues extends EnumSetting2 {
    private AudioBusTypeValues() {
        // Only the single INSTANCE exists because the constructor is private; the id is the
        // constants' type id.
        super("audio_bus_type", 0x3c1);
    }

    @Override
    public Object[] getValues() {
        return AudioBusType.values();
    }

    @Override
    protected void bindDescriptor(final ParameterRef descriptor) {
        ((AudioBusType) descriptor.getOwnerEnum()).bindBus(descriptor);
    }

    public static final AudioBusTypeValues INSTANCE = new AudioBusTypeValues();
}
