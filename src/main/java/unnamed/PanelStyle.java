/*
 * Panel style whose default and new component styles are icon button styles built from palette
 * colors. getDefault builds a style from the palette's default color for all three colors.
 * newObject uses the normal, hover and disabled colors. The context field used here must be set,
 * which happens in setupBase during init.
 */
package unnamed;

public class PanelStyle extends AbstractPanelStyle {

	public static PanelStyle create(String s, StyleContext w) {
		PanelStyle y = new PanelStyle();
		y.init(s, w);
		y.postInit();
		assert Checks2.isValid(y.getRootNode());
		return y;
	}

	protected PanelStyle() {
	}

	protected final void init(String s, StyleContext w) {
		super.setupBase(s, w);
		initBase();
	}

	protected IconButtonStyle createPrimaryStyle() {

		Palette palette = context.getPalette();
		return buildStyle(palette.getDefaultColor(), palette.getDefaultColor(), palette.getDefaultColor());
	}

	protected IconButtonStyle createSecondaryStyle() {
		Palette palette = context.getPalette();
		// Order is background, component, border: normal fills the background, hover colors the
		// component and disabled colors the border.
		return buildStyle(palette.getNormalColor(), palette.getHoverColor(), palette.getDisabledColor());
	}
	
	private IconButtonStyle buildStyle(ChangeEvent2 backgroundColor, ChangeEvent2 componentColor, ChangeEvent2 borderColor) {
	    // The inner style is created with an empty name and the same context as this panel.
	    IconButtonStyle v = IconButtonStyle.create("", context);
        // The casts to Color2 and ComponentContent throw ClassCastException if the palette or
        // StyleComponent return other types.
        v.getBackgroundPart().setColor( (Color2)backgroundColor );
        v.getBorderPart().setColor( (Color2)borderColor );
        StyleComponent component = StyleComponent.create(context);
        component.setColor( (Color2)componentColor );
        v.setComponent( (ComponentContent)component);
        return  v;
	}

	@Override
	protected StyleBase newObject() {
		return createSecondaryStyle();
	}

	@Override
	protected StyleBase getDefault() {
		return createPrimaryStyle();
	}

}
