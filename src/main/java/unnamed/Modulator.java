package unnamed;



/**
 * A modulation curve: it gives a value for each input and names its source and target.
 */
public abstract class Modulator {
    public ModulationSource getSource( ModulationCursor cursor, Project compatibleProject ) {
        return null;
    }

    public ModulationTarget getTarget( ModulationCursor cursor, Project compatibleProject ) {
        return null;
    }
}
