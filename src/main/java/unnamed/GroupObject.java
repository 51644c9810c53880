package unnamed;

/**
 * A tree node seen as a group.
 */
public interface GroupObject
{
}
