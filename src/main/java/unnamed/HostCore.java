package unnamed;

/**
 * Marks a device host as its type descriptor's accessors hand it out.
 */
public interface HostCore
{
}
