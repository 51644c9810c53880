package unnamed;

/**
 * The parameters of an object.
 */
public interface Params {
}
