package unnamed;

/**
 * Marks a type descriptor; every generated type is one.
 */
public interface BwpContext
{
}
