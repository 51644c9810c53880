/*
 * Base for named types that holds a name and a signal type, which start as an empty name and AUDIO
 * until a subclass calls setNameAndType. Every type accessor returns the shared
 * NamedTypeDescriptor singleton. The copyAs methods and clone all go through asCore, which asks
 * that descriptor to copy this object.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Implements basic boilerplate for named types and descriptors.
 *
 */
public abstract class AbstractNamedType extends BaseNode
		implements NamedType {

	/**
	 * The name of this type.
	 */
	protected String name;

	/**
	 * The signal type of this type.
	 */
	protected SignalType type;

	protected AbstractNamedType() {
		name = "";
		type = SignalType.AUDIO;
	}

	protected final void setNameAndType(final String newName, final SignalType newType) {
		name = newName;
		type = newType;
	}

	/**
	 * Throws ClassCastException if this object is not a Context2 or if the descriptor's copy is
	 * not a CoreNamedType.
	 */
	public CoreNamedType asCore() {
		return (CoreNamedType) NamedTypeDescriptor.INSTANCE.createCopy(
				(Context2) this);
	}

	public NamedTypeDescriptor getDescriptorType() {
		return NamedTypeDescriptor.INSTANCE;
	}

	public String getName() {
		return name;
	}

	public SignalType getType() {
		return type;
	}

	@Override
	public AudioFileBase getPeerType() {
		return getDescriptorType();
	}

	@Override
	public BaseNode copyAsComponent() {
		return asCore();
	}

	@Override
	public Device2 getDeviceType() {
		return getDescriptorType();
	}

	@Override
	public Context2 copyAsContext() {
		return asCore();
	}

	@Override
	public TypeDescriptor getTimingType() {
		return getDescriptorType();
	}

	@Override
	public CoreNamedType copyAsDelegate() {
		return asCore();
	}

	@Override
	public Group copyAsGroup() {
		return asCore();
	}

	@Override
	public Clip2 getClipType() {
		return getDescriptorType();
	}

	@Override
	public Object clone() {
		return asCore();
	}

}
