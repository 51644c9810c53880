package unnamed;

/**
 * An item sequence, as the timeline code reads it.
 */
public interface ItemSequence {
    Object get(int index);

    int indexOf(NamedItem namedItem);

    Object size();
}
