package unnamed;

/**
 * TODO
 */
public interface PositionedItem {
}
