package unnamed;

/**
 * Names the preset a device is created or edited with.
 */
public interface PresetSpec {
}
