package unnamed;

/**
 * The routing of a module's audio: where it comes from and goes to.
 */
public interface Routing extends ItemContainer {
}
