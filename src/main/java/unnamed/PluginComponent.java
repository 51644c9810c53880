package unnamed;

/**
 * Marker type that PluginInterface extends; it declares no members.
 */
public interface PluginComponent {
}
