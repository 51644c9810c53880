/*
 * Binds a proxy object to ProxyObjectType.INSTANCE, both for its type and for its copies. Each
 * getTypeAs... view forwards to getType, and each copyAs... view, and clone, forwards to
 * duplicate. Overriding either base method changes every view.
 */
package unnamed;

import unnamed.facet.ItemBinding;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

abstract public class AbstractProxyObject extends ProxyObjectBase implements ProxyObjectSpec
{
	protected AbstractProxyObject()
	{
	}

	protected final void initProxyObject()
	{
	}

	public ProxyObject duplicate()
	{
		// Requires this to be a ProxyObject, or the cast throws. The type singleton produces the
		// result.
		return (ProxyObject)ProxyObjectType.INSTANCE.duplicate((Context2)(ProxyObject)this);
	}

	public ProxyObjectType getType()
	{
		return ProxyObjectType.INSTANCE;
	}

	@Override
	public ProxyObjectBaseType getTypeAsProxyBase()
	{
		return getType();
	}

	@Override
	public ProxyObjectBase copyAsProxyBase()
	{
		return duplicate();
	}

	@Override
	public Device2 getTypeAsDevice()
	{
		return getType();
	}

	@Override
	public Context2 copyAsContext()
	{
		return duplicate();
	}

	@Override
	public ItemBindingType getTypeAsBinding()
	{
		return getType();
	}

	@Override
	public ItemBinding copyAsBinding()
	{
		return duplicate();
	}

	@Override
	public PeerTiming getTypeAsPeerTiming()
	{
		return getType();
	}

	@Override
	public EditorDelegate copyAsEditorDelegate()
	{
		return duplicate();
	}

	@Override
	public Group copyAsGroup()
	{
		return duplicate();
	}

	@Override
	public Clip2 getTypeAsClip()
	{
		return getType();
	}

	@Override
	public Object clone()
	{
		return duplicate();
	}

}
