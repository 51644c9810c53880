package unnamed;

/**
 * An object read back from bytes that the studio application wrote.
 */
public interface SeJ {
}
