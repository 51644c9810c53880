/*
 * Routes the context, device and clip type accessors to getDeviceContextType, and routes every
 * copy accessor, including clone, to the abstract copyDeviceContext that subclasses must supply.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import com.drarovan.ramona.core.ContextNode;
public abstract class AbstractDeviceContext extends ContextNode implements ContextModel {
	protected AbstractDeviceContext() {}

	protected final void lockContextInit() {}

	public abstract FlaggedBase copyDeviceContext();

	public DeviceContextType getDeviceContextType() {
		// This default has no type, so getContextNodeType, getDeviceType and getClipType all throw
		// until a subclass overrides this method.
		throw new IllegalStateException();
	}

	@Override
	public ContextNodeType getContextNodeType() {
		return getDeviceContextType();
	}

	@Override
	public ContextNode copyContextNode() {
		return copyDeviceContext();
	}

	@Override
	public Device2 getDeviceType() {
		return getDeviceContextType();
	}

	@Override
	public Context2 copyAsContext() {
		return copyDeviceContext();
	}

	@Override
	public Group copyAsGroup() {
		return copyDeviceContext();
	}

	@Override
	public Clip2 getClipType() {
		return getDeviceContextType();
	}

	@Override
	public Object clone() {
		return copyDeviceContext();
	}
}
