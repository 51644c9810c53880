package unnamed;

/**
 * TODO
 */
public interface ItemRef {
}
