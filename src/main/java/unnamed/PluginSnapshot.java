package unnamed;

/**
 * TODO
 */
public class PluginSnapshot {
}
