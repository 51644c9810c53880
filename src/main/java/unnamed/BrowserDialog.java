package unnamed;

/**
 * Opens the browser for a target: what is picked in it goes to the target (a parameter, a browse
 * root of an insertion point). One browser is open at a time; opening another closes the first.
 */
public final class BrowserDialog {
    private static BrowserPopup current;

    private BrowserDialog() {
    }

    /** Opens the browser over the owner, or centred when the owner is null. */
    public static BrowserPopup show(final Component owner, final Object target) {
        if (current != null && current.isOpen()) {
            current.close();
        }
        final BrowserPopup popup = BrowserPopup.create(owner);
        popup.open(owner, target);
        current = popup;
        return popup;
    }

    /** The browser opened last, or null. */
    public static BrowserPopup getCurrent() {
        return current;
    }
}
