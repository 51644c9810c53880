package unnamed;

/**
 * The file a document is read from or written to.
 */
public interface FileContext {

  /** The name of the file, without its extension. */
  String getName();
}
