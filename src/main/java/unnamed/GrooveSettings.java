package unnamed;

/**
 * The groove of a project: whether it is on, and its shuffle and accent settings.
 */
public interface GrooveSettings {

    TargetAtom enabled();

    TargetAtom shuffleRate();

    TargetAtom shuffleAmount();

    TargetAtom accentRate();

    TargetAtom accentAmount();

    TargetAtom accentPhase();
}
