package unnamed;

/**
 * A view over a group of targets.
 */
public interface GroupView {
}
