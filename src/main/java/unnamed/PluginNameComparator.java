package unnamed;

/**
 * TODO
 */
public class PluginNameComparator {
}
