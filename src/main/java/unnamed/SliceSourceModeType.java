package unnamed;

/**
 * The enum type of the slice settings' source mode (parameter 4770): whether the slices are taken
 * from the whole clip or only from its selected part.
 */
public class SliceSourceModeType extends EnumSetting2 {

    public static final SliceSourceModeType INSTANCE = new SliceSourceModeType();

    /** The source modes, in the order their codes give. */
    public enum Mode implements SliceSourceMode {
        CLIP("clip"),
        SELECTION("selection");

        private final String name;

        Mode(final String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private SliceSourceModeType() {
        super("slice_source_mode", 4770);
    }

    @Override
    public Object[] getItems() {
        return Mode.values();
    }
}
