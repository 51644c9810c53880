package unnamed;

/**
 * An element that modulates other elements.
 */
public interface ModulatorElement {
}
