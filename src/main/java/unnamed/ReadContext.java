package unnamed;

/**
 * What a document object is read within: the document and the objects read so far.
 */
public interface ReadContext {
}
