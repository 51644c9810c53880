package unnamed;

/**
 * How a controller is added: found by itself or set up by hand.
 */
public enum AddMode {
    DEFAULT, MANUAL
}
