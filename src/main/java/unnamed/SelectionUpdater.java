package unnamed;

/**
 * TODO
 */
public class SelectionUpdater {
}
