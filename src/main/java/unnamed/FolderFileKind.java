package unnamed;

/**
 * TODO
 */
public class FolderFileKind {
}
