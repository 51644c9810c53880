package unnamed;

/**
 * A protocol request seen as an instance of its plain request class.
 */
public interface PlainType {
}
