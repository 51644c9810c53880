package unnamed;

/**
 * TODO
 */
public interface ListOwner {
}
