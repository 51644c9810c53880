package unnamed;

/**
 * TODO
 */
public class ImageFileKind {
}
