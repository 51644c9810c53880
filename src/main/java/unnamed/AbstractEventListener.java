/*
 * Base for listeners that dispatch an events object to a target and may throw IOException.
 */
package unnamed;

public abstract class AbstractEventListener
{
	public abstract void dispatch(Object events, EventTarget target) throws java.io.IOException;
}
