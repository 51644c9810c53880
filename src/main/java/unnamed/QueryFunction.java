package unnamed;

/**
 * A function of the browser's query language, such as a filter by collection: it parses its
 * argument into a matcher, reporting errors to the collector.
 */
public abstract class QueryFunction {

  /** The kind of argument a function takes. */
  public enum ArgumentKind { TEXT }

  private final String name;
  private final ArgumentKind argumentKind;

  protected QueryFunction(final String name, final ArgumentKind argumentKind) {
    this.name = name;
    this.argumentKind = argumentKind;
  }

  public abstract QueryMatcher parse(QueryContext context, String argument, int errorAt, ErrorCollector errors);
}
