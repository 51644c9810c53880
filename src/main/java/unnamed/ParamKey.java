package unnamed;

/**
 * The key of a parameter of a device; keys are compared with equals.
 */
public interface ParamKey {
}
