package unnamed;

/**
 * An item of the browser's result lists: its name and content type, its plug-in status when it
 * has one, and whether it is protected from changes.
 */
public interface BrowserItem {
    String getName();

    String getContentType();

    /** The scan status of the plug-in the item stands for, or null. */
    PluginStatus getStatus();

    boolean isProtected();

    /** The name of the item's kind as shown to the user, e.g. "Audio Track". */
    String getTypeName();

    /** The URI the item is dragged or copied as. */
    String getUri();
}
