package unnamed;

/**
 * The font spec kind, named by the accessors that return it; it has no members of its own. Font
 * styles are font specs.
 */
public interface FontSpec
{
}
