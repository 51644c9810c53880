/*
 * Base for module properties with a Number default; every constructor argument goes unchanged to
 * ModuleProperty.
 */
package unnamed;

public abstract class AbstractNumberProperty extends ModuleProperty
	implements NumericValue
{
	protected AbstractNumberProperty ( String name, int id, ModuleClass klass,
		Number defaultValue, int flags )
	{
		super ( name, id, klass, defaultValue, flags );
	}
}
