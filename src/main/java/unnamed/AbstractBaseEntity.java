/*
 * Abstract base for entity types; implements EntityBase and holds no state.
 */
package unnamed;

public abstract class AbstractBaseEntity
implements EntityBase
{

	protected AbstractBaseEntity()
	{
	}
}
