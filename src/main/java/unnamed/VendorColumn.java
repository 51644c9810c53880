package unnamed;

/**
 * The index column that holds the vendor of a preset's plug-in.
 */
public final class VendorColumn extends PresetColumn {

    private static final VendorColumn INSTANCE = new VendorColumn();

    public static VendorColumn get() {
        return INSTANCE;
    }

    private VendorColumn() {
        super("vendor", PresetField.VENDOR);
    }
}
