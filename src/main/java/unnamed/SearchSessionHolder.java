/*
 * An empty interface that marks types holding a search session.
 */
package unnamed;

public interface SearchSessionHolder {
}
