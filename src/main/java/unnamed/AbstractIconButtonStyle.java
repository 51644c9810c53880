/*
 * Binds icon button styles to the IconButtonStyleType singleton. Every type accessor returns that
 * singleton, and every as* view and clone returns the IconButtonStyle looked up through it. onInit
 * is an empty final hook that IconButtonStyle.init runs after setupBase.
 */
package unnamed;

import unnamed.descriptor.ParameterBase;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractIconButtonStyle extends StyleBase implements IconButtonNodeApi {

	protected AbstractIconButtonStyle() {
	}

	protected final void onInit() {
	}

	public IconButtonStyle asIconButtonStyle() {
		// The cast to IconButtonStyle comes first, so a subclass outside that type fails with
		// ClassCastException before any lookup.
		return (IconButtonStyle) IconButtonStyleType.INSTANCE.lookup((Context2) (IconButtonStyle) this);
	}

	public IconButtonStyleType getIconButtonStyleType() {
		return IconButtonStyleType.INSTANCE;
	}

	@Override
	public StyleTypeBase getStyleType() {
		return getIconButtonStyleType();
	}

	@Override
	public StyleBase asStyleBase() {
		return asIconButtonStyle();
	}

	@Override
	public Device2 getTypeRef() {
		return getIconButtonStyleType();
	}

	@Override
	public Context2 asValue() {
		return asIconButtonStyle();
	}

	@Override
	public ParameterBase getTypeDescriptor() {
		return getIconButtonStyleType();
	}

	@Override
	public BaseItem asItem() {
		return asIconButtonStyle();
	}

	@Override
	public Clip2 getTypeSchema() {
		return getIconButtonStyleType();
	}

	@Override
	public Group asInstance() {
		return asIconButtonStyle();
	}

	@Override
	public Object clone() {
		return asIconButtonStyle();
	}
}
