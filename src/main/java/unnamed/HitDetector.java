package unnamed;

/**
 * Finds the item visited just before the owner's item. The result escapes the traversal by
 * throwing PositionFoundException.
 */
final class HitDetector implements RenderContext {

    private final EventRef owner;
    private PositionedItem lastTarget;
    private int lastIndex;


    public HitDetector(EventRef owner) {
        this.owner = owner;
    }

    /**
     * Remembers the last item seen at trackTime == 0 and, on reaching the owner's item, throws with the position of
     * the item before it.
     */
    @Override
    public void visit(ItemFilter itemFilter, PaintTarget paintTarget, int index, double time, double trackTime, double start, double end, double alpha, boolean selected) {
        // Only items at trackTime == 0 count as candidates.
        if (trackTime == 0.0) {
            if (itemFilter == this.owner.getItem() && index == this.owner.getIndex()) {
                assert (Asserts.verify(index == this.owner.getIndex()));
                // When the owner's item is the first visited at trackTime == 0, the exception carries
                // null.
                ItemPosition previous = this.lastTarget != null ? ItemPosition.create(this.lastTarget, this.lastIndex, true) : null;
                throw new PositionFoundException(previous);
            }
            this.lastTarget = (PositionedItem)itemFilter;
            this.lastIndex = index;
        }
    }
}
