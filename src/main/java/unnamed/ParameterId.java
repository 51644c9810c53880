package unnamed;

/**
 * The ids of a channel's parameters that bindings name.
 */
public enum ParameterId {
    ACTIVE,
    MUTE,
    SOLO
}
