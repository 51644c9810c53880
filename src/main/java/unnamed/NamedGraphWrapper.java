/*
 * A GraphWrapper subclass that only forwards its source to the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.GraphWrapper;

public class NamedGraphWrapper extends GraphWrapper
{
	public NamedGraphWrapper(ContextSource source)
	{
		super(source);
	}
}
