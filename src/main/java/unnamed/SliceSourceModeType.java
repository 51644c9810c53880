package unnamed;

/**
 * The enum type of the slice settings' source mode (parameter 4770): whether the slices are taken
 * from the whole clip or only from its selected part.
 */
public class SliceSourceModeType extends EnumSetting2 {

    public static final SliceSourceModeType INSTANCE = new SliceSourceModeType();

    /** The source modes, in the order their codes give. */
    public enum Mode implements SliceSourceMode {
        CLIP,
        SELECTION
    }

    private SliceSourceModeType() {
        super("slice_source_mode", 4770);
    }

    @Override
    public Object[] getItems() {
        return Mode.values();
    }
}
