package unnamed;

/**
 * The enum type of the slice settings' slice mode (parameter 4390): the ways a sample is cut into
 * slices, at its onsets or at a fixed note length.
 */
public class SliceModeType extends EnumSetting2 {

    public static final SliceModeType INSTANCE = new SliceModeType();

    /** The slice modes, in the order their codes give. */
    public enum Mode implements SliceMode {
        ONSETS("onsets", 0.0),
        BARS("bars", 4.0),
        HALF_NOTES("half_notes", 2.0),
        BEATS("beats", 1.0),
        EIGHTH_NOTES("eighth_notes", 0.5),
        SIXTEENTH_NOTES("sixteenth_notes", 0.25),
        THIRTY_SECOND_NOTES("thirty_second_notes", 0.125);

        private final String name;
        private final double length;

        Mode(final String name, final double length) {
            this.name = name;
            this.length = length;
        }

        public String getName() {
            return name;
        }

        /** The length of a slice in beats; 0 when the slices follow the onsets of the audio. */
        public double getSliceLength() {
            return length;
        }
    }

    private SliceModeType() {
        super("slice_mode", 4390);
    }

    @Override
    public Object[] getItems() {
        return Mode.values();
    }
}
