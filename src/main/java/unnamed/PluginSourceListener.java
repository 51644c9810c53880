/*
 * Declares no members and only combines GenericListener and ShapeCanvas into one type.
 */
package unnamed;

public interface PluginSourceListener extends GenericListener, ShapeCanvas
{
}
