package unnamed;

/**
 * TODO
 */
public class PluginFileEntry {
}
