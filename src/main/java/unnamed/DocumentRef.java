package unnamed;

/**
 * TODO
 */
public interface DocumentRef {
}
