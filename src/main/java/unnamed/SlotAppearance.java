package unnamed;

/**
 * How a clip launcher slot looks in its row: for now its size setting.
 */
public class SlotAppearance {

    private final SlotSizeSetting sizeSetting;

    public SlotAppearance(final SlotSizeSetting sizeSetting) {
        this.sizeSetting = sizeSetting;
    }

    /** The setting that holds the slot's length along its row. */
    public SlotSizeSetting getSizeSetting() {
        return sizeSetting;
    }
}
