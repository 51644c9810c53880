package unnamed;

/**
 * An entry of a preset for one device slot.
 */
public interface PresetSlotEntry {

    String getKey();
}
