package unnamed;

/**
 * An object seen as an input of its owner.
 */
public interface Input
{
}
