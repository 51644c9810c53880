package unnamed;

/**
 * Inserts devices into a drop target by letting the user pick them.
 */
public final class DropHelper {

    private DropHelper() {
    }

    /**
     * Opens the device browser for the target (at the owner's origin): what is picked in it goes
     * into the target; with replace the pick replaces the device there, and with favorites the
     * browser shows the favorites.
     */
    public static BrowserPopup insertDevices(final Object owner, final DropSource target, final boolean replace,
            final boolean favorites) {
        return DeviceBrowserLauncher.open(owner, new InsertLocation(target, 0.0, 0.0), replace, favorites);
    }
}
