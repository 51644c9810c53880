package unnamed;

/**
 * The drop that asks a widget where content would be inserted.
 */
public interface InsertionContext {
}
