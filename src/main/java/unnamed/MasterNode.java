package unnamed;

/**
 * A node under the master of its document.
 */
public interface MasterNode {
}
