package unnamed;

/**
 * The type of an object that holds a value.
 */
public interface ValueHolderType
{
}
