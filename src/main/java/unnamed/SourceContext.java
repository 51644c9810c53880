package unnamed;

/**
 * What a library source is made in: the library and user that ask for it.
 */
public interface SourceContext {
}
