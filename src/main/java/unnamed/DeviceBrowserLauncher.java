package unnamed;

/**
 * Opens the device browser for an insert location: what is picked in it is inserted there.
 */
public final class DeviceBrowserLauncher {

    private DeviceBrowserLauncher() {
    }

    /**
     * Opens the browser over the owner for the location; with replace, the pick replaces the
     * device there, and with favorites the browser shows the favorites.
     */
    public static BrowserPopup open(final Object owner, final InsertLocation location, final boolean replace,
            final boolean favorites) {
        location.setReplace(replace);
        location.setFavorites(favorites);
        return BrowserDialog.show(owner instanceof Component ? (Component) owner : null, location);
    }
}
