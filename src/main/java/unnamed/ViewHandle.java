package unnamed;

/**
 * A view of a document that can be found and removed.
 */
public interface ViewHandle
{
}
