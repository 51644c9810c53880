package unnamed;

/**
 * How far a window's right and bottom edges sit from those of its slot.
 */
public final class SlotExtent {

    private final int right;
    private final int bottom;

    public SlotExtent(final int right, final int bottom) {
        this.right = right;
        this.bottom = bottom;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
