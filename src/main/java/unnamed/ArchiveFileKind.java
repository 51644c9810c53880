package unnamed;

/**
 * TODO
 */
public class ArchiveFileKind {
}
