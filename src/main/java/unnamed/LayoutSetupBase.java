package unnamed;

import com.drarovan.ramona.core.Layout;

/**
 * Sets up a shared layout: subclasses add their properties after the base ones and name the
 * schema the layout belongs to.
 */
public abstract class LayoutSetupBase
{
	protected LayoutSetupBase()
	{
	}

	/**
	 * Adds the properties every layout starts from; the base adds none.
	 */
	protected void configure(final Layout container, final ModuleRegistry registry)
	{
	}

	public abstract SchemaSource getSchema();
}
