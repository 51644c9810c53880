/*
 * Singleton type descriptor for icon button styles. It adds no properties beyond its supertype and
 * produces new IconButtonStyle objects. Both newObjectInstance and newInstance go through
 * createObject, so overriding that one method changes both.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

public class IconButtonStyleType extends StyleTypeBase {

	public static final IconButtonStyleType INSTANCE = new IconButtonStyleType();

	private IconButtonStyleType() {
		super("icon_button_style", 2205);
	}

	@Override
	public void defineProperties() {
		setSuperType(StyleTypeBase.INSTANCE);
	}

	@Override
	protected void collectProperties(java.util.List list) {
		super.collectProperties(list);
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public Class getObjectClass() {
		return IconButtonStyle.class;
	}

	protected IconButtonStyle createObject() {
		return new IconButtonStyle();
	}

	@Override
	protected Group newObjectInstance() {
		return createObject();
	}
	
	@Override
	protected StyleBase newInstance() {
		return createObject();
	}
}
