package unnamed;

/**
 * Marker type that PageInsertionHandler extends; it declares no members.
 */
public interface InsertionHandler {
}
