package unnamed;

/**
 * The items a renderer draws, in order of position (TextLabelRenderer2 ends each label before the
 * next item).
 */
public interface ItemSequence {
    /** The item at an index, with its position on the timeline. */
    PlacedItem get(int index);

    /** The index of the item, or the negated index at which it would be inserted. */
    int indexOf(NamedItem namedItem);

    int size();
}
