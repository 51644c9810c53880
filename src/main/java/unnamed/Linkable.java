package unnamed;

/**
 * An object that can be linked to another of its kind.
 */
public interface Linkable
{
}
