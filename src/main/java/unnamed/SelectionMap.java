package unnamed;

/**
 * Maps the editors of a selection to what is selected in each.
 */
public interface SelectionMap {
    Object get(Object editor);
}
