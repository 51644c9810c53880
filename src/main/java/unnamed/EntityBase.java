package unnamed;

/**
 * An entity of the model that can be named and described.
 */
public interface EntityBase
{
}
