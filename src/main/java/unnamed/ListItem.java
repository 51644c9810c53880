package unnamed;

/**
 * TODO
 */
public interface ListItem {
}
