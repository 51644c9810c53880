package unnamed;

/**
 * What hosts devices.
 */
public interface HostBase {
}
