package unnamed;

/**
 * TODO
 */
public interface ParserVisitor {
}
