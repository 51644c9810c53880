package unnamed;

/**
 * TODO
 */
public interface InsertParent {
}
