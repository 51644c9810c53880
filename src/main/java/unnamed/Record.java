package unnamed;

/**
 * The record a property item keeps its values in, as its descriptor names it
 * (PropertyItem.getRecord); the drum pad cores' descriptor is one. It adds no members of its own.
 */
public interface Record
{
}
