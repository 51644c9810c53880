package unnamed;

/**
 * An entry of the modulator browser list.
 */
public interface ModulatorEntry extends ResultItem {
}
