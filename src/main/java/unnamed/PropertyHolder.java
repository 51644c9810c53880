package unnamed;

/**
 * Adds no members to PropertyContainer.
 */
public interface PropertyHolder extends PropertyContainer
{
}
