package unnamed;

/**
 * A remote control of a page preset, as the preset type inserts, puts and finds it in the
 * preset's remote control list.
 */
public class PresetEntry extends PresetEntryBase {

    public PresetEntry() {
    }
}
