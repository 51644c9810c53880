package unnamed;

/**
 * The presets a preset search found, in order; observers are told about inserted and removed
 * presets.
 */
public interface PresetList extends MessageList {
    Preset getItem(int index);

    void addListener(BooleanValue2 listener);

    void removeListener(BooleanValue2 listener);
}
