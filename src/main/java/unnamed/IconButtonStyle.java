/*
 * Creates a concrete icon button style. create runs setupBase and the onInit hook, then postInit,
 * then asserts that the root node validates.
 */
package unnamed;

public class IconButtonStyle extends AbstractIconButtonStyle {

	public static IconButtonStyle create(String s, StyleContext context) {
		IconButtonStyle v = new IconButtonStyle();
		v.init(s, context);
		v.postInit();
		assert Checks2.isValid(v.getRootNode());
		return v;
	}

	protected IconButtonStyle() {	}

	protected final void init(String s, StyleContext context) {
		super.setupBase(s, context);
		onInit();
	}

	@Override
	public void postInit() {
		super.postInit();
	}

}
