/*
 * Binds panel styles to the PanelStyleType singleton and exposes their primary and secondary
 * components typed as IconButtonStyle. The StyleBase-typed component overrides forward to the
 * typed getters. Those getters read the superclass values and cast them, so a component of another
 * type fails with ClassCastException. Every type accessor returns the singleton, and the as* views
 * and clone return the looked-up PanelStyle.
 */
package unnamed;

import unnamed.descriptor.ParameterBase;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractPanelStyle extends PanelNodeBase implements PanelNodeApi {

	protected AbstractPanelStyle() {
	}

	protected final void initBase() {
	}

	public PanelStyle asPanelStyle() {
		return (PanelStyle) PanelStyleType.INSTANCE.lookup((Context2) (PanelStyle) this);
	}

	public PanelStyleType getPanelStyleType() {
		return PanelStyleType.INSTANCE;
	}

	public IconButtonStyle getPrimaryPart() {
		// Calls super explicitly: calling getPrimaryComponent here would hit the override below
		// and recurse without end.
		return (IconButtonStyle) super.getPrimaryComponent();
	}

	public IconButtonStyle getSecondaryPart() {
		return (IconButtonStyle) super.getSecondaryComponent();
	}

	@Override
	public StyleBase getSecondaryComponent() {
		return getSecondaryPart();
	}

	@Override
	public StyleBase getPrimaryComponent() {
		return getPrimaryPart();
	}

	@Override
	public TypeBase getTypeBase() {
		return getPanelStyleType();
	}
	
	@Override
	public PanelNodeBase asPanelValue() {
		return asPanelStyle();
	}

	@Override
	public Device2 getTypeRef() {
		return getPanelStyleType();
	}

	@Override
	public Context2 asValue() {
		return asPanelStyle();
	}

	@Override
	public ParameterBase getTypeDescriptor() {
		return getPanelStyleType();
	}
	
	@Override
	public BaseItem asItem() {
		return asPanelStyle();
	}

	@Override
	public Clip2 getTypeSchema() {
		return getPanelStyleType();
	}

	@Override
	public Group asInstance() {
		return asPanelStyle();
	}

	@Override
	public Object clone() {
		return asPanelStyle();
	}

}
