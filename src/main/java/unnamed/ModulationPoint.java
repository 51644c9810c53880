package unnamed;

/**
 * A modulation endpoint that a modulator resolves to: a target that can also act as a source of
 * modulation.
 */
public abstract class ModulationPoint extends ModulationTarget implements ModulationSource {

    protected ModulationPoint() {
    }
}
