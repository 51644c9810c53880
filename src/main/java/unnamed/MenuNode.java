package unnamed;

/**
 * A node of a menu, whose icon a control shows.
 */
public interface MenuNode {
}
