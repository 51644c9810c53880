package unnamed;

/**
 * The data object a widget descriptor creates for its instances (createDataObject): the stored
 * state whose fields the descriptor reads and writes by id. It has no members of its own.
 */
public interface DataObject {
}
