package unnamed;

/**
 * TODO
 */
public class PluginNameResolver {
}
