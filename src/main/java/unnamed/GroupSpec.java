package unnamed;

/**
 * The spec that a group is created from.
 */
public interface GroupSpec
{
}
