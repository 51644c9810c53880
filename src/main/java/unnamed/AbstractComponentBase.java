/*
 * Funnels the copy and type accessors this class overrides from BaseComponent and NodeModel into
 * two methods. copyNode asks the shared ComponentNodeType.INSTANCE to copy this object, and
 * getNodeType returns that same instance. Every overridden copy accessor, including clone, calls
 * copyNode, and every overridden type accessor calls getNodeType, so overriding either one changes
 * all of them at once.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractComponentBase extends BaseComponent implements NodeModel {
	protected AbstractComponentBase() {}

	protected final void lockInit() {}

	/** Copies this node through its type descriptor. */
	public ComponentModelNode copyNode() {
		// The double cast requires this object to actually be a ComponentModelNode; a subclass
		// that is not one fails here with ClassCastException.
		return (ComponentModelNode) ComponentNodeType.INSTANCE
				.copy((Context2) (ComponentModelNode) this);
	}

	public ComponentNodeType getNodeType() {
		return ComponentNodeType.INSTANCE;
	}

	@Override
	public Context2 copyAsContext() {
		return copyNode();
	}

	@Override
	public ContextAlt getAltContextType() {
		return getNodeType();
	}

	@Override
	public AbstractIndexedNode copyIndexedNode() {
		return copyNode();
	}

	@Override
	public TextContext getTypeContext() {
		return getNodeType();
	}

	@Override
	public BaseHandle copyHandle() {
		return copyNode();
	}

	@Override
	public Track4 getTrackType() {
		return getNodeType();
	}

	@Override
	public BaseObject copyBaseObject() {
		return copyNode();
	}

	@Override
	public Group copyAsGroup() {
		return copyNode();
	}

	@Override
	public Clip2 getClipType() {
		return getNodeType();
	}

	@Override
	public DetectorBase getDetectorType() {
		return getNodeType();
	}

	@Override
	public BaseComponent copyBaseComponent() {
		return copyNode();
	}

	@Override
	public Device2 getDeviceType() {
		return getNodeType();
	}

	@Override
	public Object clone() {
		return copyNode();
	}
}
