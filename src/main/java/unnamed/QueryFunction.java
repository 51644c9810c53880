package unnamed;

/**
 * A function of the browser's query language, such as a filter by collection: it parses its
 * argument into a matcher, reporting errors to the collector.
 */
public abstract class QueryFunction {

  public abstract QueryMatcher parse(QueryContext context, String argument, int errorAt, ErrorCollector errors);
}
