package unnamed;

/**
 * The settings of the host a device or a licence check runs in. It adds no members of its own.
 */
public interface HostSettings {
}
