package unnamed;

/**
 * The enum type of the slice settings' slice mode (parameter 4390): the ways a sample is cut into
 * slices, at its onsets or at a fixed note length.
 */
public class SliceModeType extends EnumSetting2 {

    public static final SliceModeType INSTANCE = new SliceModeType();

    /** The slice modes, in the order their codes give. */
    public enum Mode implements SliceMode {
        ONSETS,
        BARS,
        HALF_NOTES,
        BEATS,
        EIGHTH_NOTES,
        SIXTEENTH_NOTES,
        THIRTY_SECOND_NOTES
    }

    private SliceModeType() {
        super("slice_mode", 4390);
    }

    @Override
    public Object[] getItems() {
        return Mode.values();
    }
}
