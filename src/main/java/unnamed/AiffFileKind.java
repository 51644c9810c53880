package unnamed;

/**
 * TODO
 */
public class AiffFileKind {
}
