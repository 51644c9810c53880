package unnamed;

/**
 * TODO
 */
public interface ParserListener {
}
