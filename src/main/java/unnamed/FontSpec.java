package unnamed;

/** The font spec kind, named by the accessors that return it; it has no members of its own. */
public class FontSpec
{
}
