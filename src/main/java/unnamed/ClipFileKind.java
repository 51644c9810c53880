package unnamed;

/**
 * TODO
 */
public class ClipFileKind {
}
