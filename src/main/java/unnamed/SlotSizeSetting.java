package unnamed;

/**
 * The size setting of a clip launcher slot: the slot's length along its row, in layout units
 * (vertical rows lay slots of differing length end to end).
 */
public class SlotSizeSetting {

    private long length;

    public SlotSizeSetting(final long length) {
        this.length = length;
    }

    /** The slot's length along its row, in layout units. */
    public long getLength() {
        return length;
    }

    public void setLength(final long length) {
        this.length = length;
    }
}
