package unnamed;

/**
 * The grid of steps and lanes that a modulation session targets.
 */
public interface GridHandle extends ModulationOwner {
}
