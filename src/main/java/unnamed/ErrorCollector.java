package unnamed;

/**
 * Collects the errors found while parsing a query, each with the range of text it applies to.
 */
public interface ErrorCollector {

  void reportError(int start, int end, String message);
}
