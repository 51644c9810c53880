package unnamed;

/**
 * A modulator as an item of the user interface, which a label provider names.
 */
public interface ModulatorItem {
}
