package unnamed;

/**
 * The kind of the items of a module grid preset's auxiliary device list (like ItemKind for plain
 * item lists); DEFAULT is the one category there is.
 */
public class AuxiliaryDeviceCategory extends TextContext {
    public static final AuxiliaryDeviceCategory DEFAULT = new AuxiliaryDeviceCategory("auxiliary_device", 0);

    protected AuxiliaryDeviceCategory(final String name, final int id) {
        super(name, id);
    }
}
