package unnamed.facet;

/**
 * The core base of a UUID-identified object (UuidIdentifiedObject.asCoreBase): the descriptor of
 * its core. Not the base class of the session's core objects (unnamed.CoreBase).
 */
public interface CoreBase
{
}
