package unnamed;

/**
 * TODO
 */
public class PluginWrapper {
}
