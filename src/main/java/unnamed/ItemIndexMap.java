package unnamed;

/**
 * An item index map, as the timeline code reads it.
 */
public interface ItemIndexMap {
    boolean containsKey(PaintTarget paintTarget);

    int getInt(PaintTarget paintTarget);

    void put(PaintTarget paintTarget, int index);
}
