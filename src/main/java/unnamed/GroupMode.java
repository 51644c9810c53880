package unnamed;

/**
 * How a group finds the owner it belongs to.
 */
public interface GroupMode {
}
