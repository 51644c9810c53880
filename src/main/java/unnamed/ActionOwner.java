package unnamed;

/**
 * TODO
 */
public interface ActionOwner {
}
