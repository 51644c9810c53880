package unnamed;

/**
 * Splits a timeline item at the given offsets, in the edit context it is changed in.
 */
public interface ItemSplitter {
    void split(TimelineItem item, double startOffset, double endOffset, int index, Object editContext);
}
