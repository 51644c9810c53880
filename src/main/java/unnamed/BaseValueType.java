package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Type descriptor of value objects: the class of the values and how a new one is made. Value types
 * are mutable unless a subclass says otherwise.
 */
public abstract class BaseValueType extends DetectorBase
{
	/** The children every value type starts from. */
	public static final List defaultKind = new ArrayList();

	protected BaseValueType(final String name, final int id)
	{
		super(name, id);
	}

	public boolean isMutable()
	{
		return true;
	}

	/** Collects the default children of the type. */
	public void addDefaults()
	{
		collectChildren(defaultKind);
	}

	/** The class of the values this type describes. */
	public Class getValueClass()
	{
		return getInstanceClass();
	}

	/** A new value of this type. */
	protected Group create()
	{
		return construct(getValueClass());
	}

	public boolean isValueType()
	{
		return false;
	}
}
