package unnamed;

/**
 * How far a window sits from the top left corner of its slot.
 */
public final class SlotOffset {

    private final int left;
    private final int top;

    public SlotOffset(final int left, final int top) {
        this.left = left;
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }
}
