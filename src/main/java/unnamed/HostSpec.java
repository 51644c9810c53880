package unnamed;

/**
 * Marks a device wrapper node as its type descriptor's accessors hand it out.
 */
public interface HostSpec {
}
