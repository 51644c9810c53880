package unnamed;

/**
 * A node of a patch: an element that ports connect.
 */
public interface PatchNode {
}
