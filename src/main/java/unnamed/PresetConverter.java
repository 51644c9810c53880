package unnamed;

/**
 * A preset listener that stands for a value event.
 */
public interface PresetConverter extends PresetListener {
    /** The value event the converter stands for. */
    ValueEvent getEvent();
}
