package unnamed;

/**
 * TODO
 */
public class ItemCollection {
}
