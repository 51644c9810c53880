/*
 * Marker interface adding nothing to the item source interface.
 */
package unnamed;

public interface ParameterItem extends ItemSource
{
}
