package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The root module of a module registry: it holds no classes of its own and reads documents
 * against the whole registry.
 */
public class RegistryRoot extends Module implements LabeledNode
{
	public RegistryRoot()
	{
		super("root");
	}

	/**
	 * Called once the registry holds the module.
	 */
	public void initialize()
	{
		assert Asserts.check(getRegistry() != null);
	}

	/**
	 * A reader of documents whose root objects are classes of the registry.
	 */
	public DocumentReader<Group> getReader()
	{
		return new DocumentReader<Group>(getRegistry());
	}

	public String getLabel()
	{
		return getName();
	}

	/**
	 * The root scope is no typed value: any type.
	 */
	public ValueType getValueType()
	{
		return AnyType.getInstance();
	}
}
