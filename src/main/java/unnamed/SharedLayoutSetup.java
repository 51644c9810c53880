/*
 * Eagerly created singleton layout setup. After the base configuration it calls
 * container.addProperty(registry, 22, 543), and it asks SchemaFactory for a schema on every
 * getSchema call.
 */
package unnamed;

import com.drarovan.ramona.core.Layout;

public class SharedLayoutSetup extends LayoutSetupBase
{	
	public static SharedLayoutSetup getInstance()
	{
		return INSTANCE;
	}
	private static final SharedLayoutSetup INSTANCE = new SharedLayoutSetup();
	
	private SharedLayoutSetup()
	{
	}
	
	@Override
	protected void configure(Layout container, ModuleRegistry registry)
	{
		super.configure(container, registry);
		container.addProperty(registry, 22, 543);
	}


	@Override
	public SchemaSource getSchema()
	{
		return SchemaFactory.create();
	}
}
