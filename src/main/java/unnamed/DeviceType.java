package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * The kind of a device by what it takes in and gives out: an instrument turns notes into audio,
 * an audio effect processes audio and a note effect processes notes. Files and plug-in metadata
 * name the kind under "device_type".
 */
public enum DeviceType implements EnumValue {
    NOTE_TO_AUDIO,
    AUDIO_TO_AUDIO,
    NOTE_TO_NOTE;

    /** Whether a device of the other kind can stand where a device of this kind is. */
    public boolean matches(final DeviceType other) {
        return this == other;
    }

    /** The value of an enum parameter is applied: the reference must hold this constant. */
    public void applyTo(final ParameterRef reference) {
        assert reference.getValue() == this;
    }

    @Override
    public String getName() {
        return name();
    }

    @Override
    public int getIndex() {
        return ordinal();
    }
}
