package unnamed;

/**
 * TODO
 */
public class FlacFileKind {
}
