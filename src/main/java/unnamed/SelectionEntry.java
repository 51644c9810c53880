package unnamed;

/**
 * An entry of a selection, known by the index of the item it selects.
 */
public interface SelectionEntry extends IndexedEntry {
}
