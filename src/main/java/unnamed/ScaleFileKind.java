package unnamed;

/**
 * TODO
 */
public class ScaleFileKind {
}
