/*
 * Marker interface: an insertion handler that adds no members.
 */
package unnamed;

public interface PageInsertionHandler extends InsertionHandler {

}
