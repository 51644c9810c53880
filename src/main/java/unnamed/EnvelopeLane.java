package unnamed;

/**
 * A lane that gives the value settings of the envelopes it holds.
 */
public interface EnvelopeLane {
    PresetSlot getValueSettings();
}
