/*
 * Gives a spec base its concrete spec identity. Each type getter returns the single SpecType
 * instance, whichever level of the spec hierarchy it names. Each copy method and clone return
 * asSpec.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.CoreObject;

public abstract class AbstractSpecBase extends SpecBase implements SpecMarker {
	protected AbstractSpecBase() {
	}
	/**
	 * This is final and empty, so subclasses cannot hook initialization here.
	 */
	protected final void onInit() {
	}
	public Spec asSpec() {
		// Asks SpecType to copy this object. The cast to Spec throws ClassCastException if the
		// runtime object is not a Spec.
		return (Spec) SpecType.INSTANCE.copy((Context2) (Spec) this);
	}
	public SpecType getSpecKind() {
		return SpecType.INSTANCE;
	}
	/**
	 * The getters and copy methods below fill every level with the same type and the same copy.
	 */
	@Override
	public SpecBaseType getSpecBaseType() {
		return getSpecKind();
	}
	@Override
	public SpecBase copySpecBase() {
		return asSpec();
	}
	@Override
	public ContextType getContextType() {
		return getSpecKind();
	}
	@Override
	public Context2 copyContext() {
		return asSpec();
	}
	@Override
	public SpecNodeType getSpecNodeType() {
		return getSpecKind();
	}
	@Override
	public SpecNode copySpecNode() {
		return asSpec();
	}
	@Override
	public SpecElementType getSpecElementType() {
		return getSpecKind();
	}
	@Override
	public SpecElement copySpecElement() {
		return asSpec();
	}
	@Override
	public SpecItemType getSpecItemType() {
		return getSpecKind();
	}
	@Override
	public SpecItem copySpecItem() {
		return asSpec();
	}
	@Override
	public SpecEntryType getSpecEntryType() {
		return getSpecKind();
	}
	@Override
	public SpecEntry copySpecEntry() {
		return asSpec();
	}
	@Override
	public CoreObject copyObject() {
		return asSpec();
	}
	@Override
	public ObjectType getObjectType() {
		return getSpecKind();
	}
	@Override
	public Object clone() {
		return asSpec();
	}
}
