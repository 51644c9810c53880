package unnamed;

/**
 * Marks the type descriptor of the preference pages.
 */
public interface GroupContext
{
}
