/*
 * Adds no members of its own; it only extends PluginComponent.
 */
package unnamed;

public interface PluginInterface extends PluginComponent {
}
