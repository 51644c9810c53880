package unnamed;

/**
 * TODO
 */
public class PluginFileKind {
}
