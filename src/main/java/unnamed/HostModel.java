package unnamed;

/**
 * The model of the host a view shows. It adds no members of its own.
 */
public interface HostModel {
}
