package unnamed;

/**
 * TODO
 */
public interface PluginComponent {
}
