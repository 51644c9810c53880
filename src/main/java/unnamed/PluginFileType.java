package unnamed;

/**
 * TODO
 */
public class PluginFileType {
}
