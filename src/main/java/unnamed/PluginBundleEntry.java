package unnamed;

/**
 * A library entry for a plug-in bundle (a directory that holds the plug-in and its resources), as
 * opposed to a single plug-in file; the plug-in browser rescans it with the bundle scanner.
 */
public interface PluginBundleEntry {
}
