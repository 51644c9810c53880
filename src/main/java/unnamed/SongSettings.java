package unnamed;

/**
 * The settings of a song that the transport shows: its time signature (4/4 until it is set).
 */
public class SongSettings {

    /** A time signature as a value that can be listened to. */
    public static final class TimeSignatureValue extends ValueCell {

        TimeSignatureValue(TimeSignature signature) {
            super(signature);
        }

        @Override
        public TimeSignature getValue() {
            return (TimeSignature) super.getValue();
        }

        /** The time signature in force now (the value under the name rulers read it by). */
        public TimeSignature getCurrent() {
            return getValue();
        }
    }

    private final TimeSignatureValue timeSignature = new TimeSignatureValue(new TimeSignature(4, 4));

    public TimeSignatureValue getTimeSignature() {
        return timeSignature;
    }
}
