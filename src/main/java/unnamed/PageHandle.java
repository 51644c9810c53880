package unnamed;

/**
 * A type seen as the handle of the page its instances are shown on.
 */
public interface PageHandle
{
}
