package unnamed;

/**
 * TODO
 */
public class MultisampleFileKind {
}
