package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A component that is the source of a parameter's value: a context of the model that describes a
 * parameter of its owner.
 */
public abstract class SourceAlt extends AbstractCoreNodeBase implements Context2, ParameterInfo, AttachableObject, com.drarovan.ramona.core.CoreObject
{
	protected SourceAlt()
	{
	}
}
