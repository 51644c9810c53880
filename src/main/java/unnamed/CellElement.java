package unnamed;

/**
 * An element of a cell: a label, a decoration or a composite of them.
 */
public interface CellElement {
}
