package unnamed;

/**
 * TODO
 */
public interface ItemBounds {
}
