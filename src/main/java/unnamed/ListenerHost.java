package unnamed;

/**
 * An object that keeps listeners and tells them of changes. It adds no members of its own.
 */
public interface ListenerHost {
}
