package unnamed;

/**
 * A collection of files that the user made: search results can be put in it, and a query can
 * ask for the files in it.
 */
public interface FileCollection extends ResultCollection {
  /** The matcher that lets through the files of this collection. */
  QueryMatcher createMatcher();
}
