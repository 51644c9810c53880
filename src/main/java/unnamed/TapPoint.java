package unnamed;

/**
 * Where in a channel audio is taken from when it is bounced.
 */
public enum TapPoint {
    PRE_FADER,
    POST_FADER
}
