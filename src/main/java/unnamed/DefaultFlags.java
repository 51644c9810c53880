package unnamed;

/**
 * The options a text descriptor makes its texts with when it is given none.
 */
public enum DefaultFlags implements TextFlag
{
    /** The texts are made the plain way. */
    DEFAULT
}
