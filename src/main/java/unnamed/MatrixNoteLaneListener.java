/*
 * Marker interface extending PluginInterface with no members of its own.
 */
package unnamed;

public interface MatrixNoteLaneListener extends PluginInterface {
}
