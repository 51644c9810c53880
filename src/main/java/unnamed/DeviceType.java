package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * The type of what a device or a parameter holds. The kinds of device (by what they take in and
 * give out) are the constants of {@link Kind}; a level or range of values (LevelParameter,
 * RangeParameter), an identity and a module's type are device types too. Files and plug-in
 * metadata name the kind under "device_type".
 */
public interface DeviceType extends MappingTarget {

    Kind NOTE_TO_AUDIO = Kind.NOTE_TO_AUDIO;
    Kind AUDIO_TO_AUDIO = Kind.AUDIO_TO_AUDIO;
    Kind NOTE_TO_NOTE = Kind.NOTE_TO_NOTE;

    /** The kinds of device, in the order their indices give. */
    static Kind[] values() {
        return Kind.values();
    }

    /** The value of an enum parameter is applied: the reference must hold this type. */
    default void applyTo(final ParameterRef reference) {
        assert reference.getValue() == this;
    }

    /**
     * The kind of a device: an instrument turns notes into audio, an audio effect processes audio
     * and a note effect processes notes.
     */
    enum Kind implements DeviceType, EnumValue {
        NOTE_TO_AUDIO,
        AUDIO_TO_AUDIO,
        NOTE_TO_NOTE;

        /** Whether a device of the other kind can stand where a device of this kind is. */
        public boolean matches(final DeviceType other) {
            return this == other;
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
}
