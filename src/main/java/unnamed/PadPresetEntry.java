package unnamed;

/**
 * An entry of a drum pad preset: the preset of one pad, tied to the key of that pad.
 */
public class PadPresetEntry {

    private final Object pad;
    private final int padKey;

    public PadPresetEntry(final Object pad, final int padKey) {
        this.pad = pad;
        this.padKey = padKey;
    }

    /** The preset of the pad, as the document holds it. */
    public Object getPad() {
        return pad;
    }

    /** The note key of the pad the entry is for. */
    public int getPadKey() {
        return padKey;
    }
}
