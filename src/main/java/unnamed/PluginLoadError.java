/*
 * Three constants naming plugin load failures: general, not-a-plugin-file, wrong-architecture.
 */
package unnamed;

public enum PluginLoadError {
    GENERAL_ERROR,
    NOT_A_PLUGIN_FILE_ERROR,
    WRONG_ARCHITECTURE_ERROR
}
