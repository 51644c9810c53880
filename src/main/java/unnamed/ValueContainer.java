package unnamed;

/**
 * Marks an on/off device as its type descriptor hands it out.
 */
public interface ValueContainer
{
}
