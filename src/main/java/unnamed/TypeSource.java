package unnamed;

/**
 * An object that names the type of another.
 */
public interface TypeSource
{
}
