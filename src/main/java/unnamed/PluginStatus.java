package unnamed;

/**
 * The scan status of a plug-in shown in the plug-in browser: whether the plug-in is usable, and
 * the scan state it was last given.
 */
public interface PluginStatus {

    boolean isValid();

    /** Takes the scan state of the plug-in's entry, after a rescan. */
    void setState(Object state);
}
