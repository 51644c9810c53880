package unnamed;

/**
 * The selection that inserting devices into a container makes.
 */
public interface InsertionSelection {
}
