package unnamed;

/**
 * The quantity a value with a unit measures, such as time or frequency.
 */
public interface Quantity
{
}
