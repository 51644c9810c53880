package unnamed;

/**
 * The object a device updater updates.
 */
public interface UpdateTarget {
}
