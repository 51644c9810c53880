package unnamed;

/**
 * Marks a track item as its type descriptor hands it out, the object its editor works on.
 */
public interface Editor
{
}
