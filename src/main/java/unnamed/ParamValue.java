package unnamed;

/**
 * A value that a parameter field can hold.
 */
public interface ParamValue {
}
