package unnamed;

/**
 * Hosts a remote control page list: the component that shows the pages.
 */
public interface PageListHost {
}
