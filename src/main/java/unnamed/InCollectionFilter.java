/*
 * Query function in_collection that turns a text argument into the matcher of the FileCollection
 * with that name.
 */
package unnamed;

public class InCollectionFilter extends QueryFunction {
  private final CollectionRegistry collections;
  
  public InCollectionFilter(final CollectionRegistry collections) {
    super("in_collection", ArgumentKind.TEXT);
    this.collections = collections;
  }
  
  @Override
  public QueryMatcher parse(final QueryContext context, final String argument, final int errorAt, final ErrorCollector errorHandler) {
    final FileCollection collection = collections.findByName(argument);
    if(collection == null) {
      // The error spans the argument: for example, argument drums at offset 12 marks 12 to 17, and
      // null is returned.
      errorHandler.reportError(errorAt, errorAt+argument.length(), "Collection with name "+argument+" not found");
      return null;
    }
    
    return collection.createMatcher();
  }
}
