package unnamed;

/**
 * TODO
 */
public class ExtensionFileKind {
}
