package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A named type as its descriptor hands it out.
 */
public abstract class CoreNamedType extends AbstractNamedType implements Context2
{
	protected CoreNamedType()
	{
	}
}
