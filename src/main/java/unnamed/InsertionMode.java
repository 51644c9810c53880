package unnamed;

/**
 * TODO
 */
public interface InsertionMode {
}
