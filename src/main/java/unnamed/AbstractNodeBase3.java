/*
 * Gives a core node its device identity. Every type getter returns the single CoreSvgDeviceType
 * instance, and every copy method and clone return asDevice.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.CoreObject;

public abstract class AbstractNodeBase3 extends CoreNode implements CoreNodeMarker {
	protected AbstractNodeBase3() {
	}
	/**
	 * This is final and empty, so subclasses cannot hook loading here.
	 */
	protected final void onLoad() {
	}
	public CoreSvgDevice asDevice() {
		// The inner cast throws ClassCastException unless the runtime object is a CoreSvgDevice.
		return (CoreSvgDevice) CoreSvgDeviceType.INSTANCE.copy((Context2) (CoreSvgDevice) this);
	}
	public CoreSvgDeviceType getKind() {
		return CoreSvgDeviceType.INSTANCE;
	}
	@Override
	public NodeType getNodeType() {
		return getKind();
	}
	@Override
	public CoreNode copyNode() {
		return asDevice();
	}
	@Override
	public ContextType getContextType() {
		return getKind();
	}
	@Override
	public Context2 copyContext() {
		return asDevice();
	}
	@Override
	public CoreObject copyObject() {
		return asDevice();
	}
	@Override
	public ObjectType getObjectType() {
		return getKind();
	}
	@Override
	public Object clone() {
		return asDevice();
	}
}
