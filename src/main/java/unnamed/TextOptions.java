package unnamed;

/**
 * Options of a text setting, such as whether it may be empty.
 */
public interface TextOptions {
}
