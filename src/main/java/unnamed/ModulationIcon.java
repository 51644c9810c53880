package unnamed;

/**
 * The icons of a parameter menu's modulation button row: clear all routings, remove the
 * modulations, start a modulation mapping, remove the mappings.
 */
public enum ModulationIcon {
    CLEAR,
    MUTE,
    MODULATE,
    MOVE
}
