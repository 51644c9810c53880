package unnamed;

/**
 * A selection kind that the module initializer registers with the others.
 */
public final class DeviceParameterSelection {
    private DeviceParameterSelection() {
    }

    /** Called once by the module initializer, with the other selection kinds. */
    public static void register() {
        SelectionKinds.register(DeviceParameterSelection.class);
    }
}
