package unnamed;

/**
 * TODO
 */
public class ItemPosition {
}
