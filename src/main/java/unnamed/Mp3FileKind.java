package unnamed;

/**
 * TODO
 */
public class Mp3FileKind {
}
