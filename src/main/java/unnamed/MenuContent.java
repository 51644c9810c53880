package unnamed;

/**
 * Items made for a menu, to be added to a menu builder.
 */
public interface MenuContent {
}
