package unnamed;

/**
 * The descriptor of drum pad cores: the properties, timing and collection their pads share.
 */
public class DefaultCore extends ArrangerNoteOccurrenceProperties implements Collection, Timing, Record, unnamed.facet.EventProperties {
    public static final DefaultCore instance = new DefaultCore();

    private DefaultCore() {
        super("drum_pad_core", 820);
    }
}
