/*
 * Builds a fixed set of named StyleEntry objects from a StyleContext's palette and serves them by
 * name. create runs buildStyles, then postInit, then asserts the root node validates. buildStyles
 * adds every entry first and sets strokes afterwards, because applyStroke finds its target through
 * getStyle. The named getters are thin wrappers over the case-insensitive getStyle, and several
 * entries, such as Tooltip, Pill and Popup insert, have no getter and are reached only through
 * getStyle.
 */
package unnamed;

public class DefaultTheme extends ThemeBase {

	public static DefaultTheme create(StyleContext w) {
		DefaultTheme theme = new DefaultTheme();
		// Styles must exist before postInit runs, or it sees an empty set.
		theme.buildStyles(w);
		theme.postInit();
		assert Checks2.isValid(theme.getRootNode());
		return theme;
	}

	protected DefaultTheme() {
	}

	// Sets the stroke on the named style if its value supports one.
	private void applyStroke(String s, StrokeStyle w) {
		// The name must be one already added; for any other name getStyle returns null and
		// getValue fails.
		StyleValue value = getStyle(s).getValue();
		// StrokedValue is checked first; a value of neither type keeps its stroke unchanged.
		if (value instanceof StrokedValue)
			((StrokedValue) value).setStroke(w);
		else
		if (value instanceof OutlinedValue)
			((OutlinedValue) value).setStroke(w);
	}

	protected void buildStyles(StyleContext w) {
		// getStyle returns the first name match, so an entry left from an earlier build would hide
		// the new one of the same name.
		clearStyles();
		Palette palette = w.getPalette();
		addStyle(StyleEntry.create("Dialog", palette.getDialogColor(), 7D, 3D));
		// This name has two spaces before the parenthesis; applyStroke and getDialogFocusedStyle
		// use the same spelling, so all three must change together.
		addStyle(StyleEntry.create("Dialog  (focused)", palette.getFocusedDialogColor(), 7D, 3D));
		addStyle(StyleEntry.create("Main panel", palette.getDialogColor(), 6D, 3D));
		addStyle(StyleEntry.create("Main panel (focused)", palette.getFocusedDialogColor(), 6D, 3D));
		addStyle(StyleEntry.create("Main panel (without stroke)", palette.getPanelColor(), 6D, 3D));
		addStyle(StyleEntry
				.createLayered("Panel Body", palette.getFrameColor(), ChangeEvent2.NONE, ChangeEvent2.NONE, 3.0));
		addStyle(StyleEntry.create("Desktop Object", 7D));
		addStyle(StyleEntry.create("Dark Rounded Frame", palette.getDarkColor(), 3D, 1.0D));
		addStyle(StyleEntry.create("Track Header", palette.getFrameColor(), ChangeEvent2.NONE, ChangeEvent2.NONE));
		addStyle(StyleEntry
				.createLayered("Panel Sink", palette.getFrameColor(), ChangeEvent2.NONE, ChangeEvent2.NONE, 3.0));
		addStyle(
				StyleEntry.create("Button", palette.getFrameColor(), ChangeEvent2.NONE, ChangeEvent2.NONE, 3D));
		addStyle(StyleEntry.create("View Button", palette.getPanelColor(), 3D, 0.0));
		addStyle(StyleEntry.create("Pressed view button", palette.getPanelColor(), 3D, 0.0));
		addStyle(StyleEntry
				.create("Unselected accordion title", palette.getFrameColor(), ChangeEvent2.NONE, ChangeEvent2.NONE, 0.0));
		addStyle(StyleEntry.create("Selected accordion title", palette.getFrameColor(), 0.0, 1.0));
		addStyle(StyleEntry.create(
				"Circular outlined and embossed",
				palette.getFrameColor(),
				ChangeEvent2.NONE,
				ChangeEvent2.NONE,
				8.5D));
		addStyle(StyleEntry
				.create("Pressed button", palette.getFrameColor(), ChangeEvent2.NONE, ChangeEvent2.NONE, 3D));
		addStyle(StyleEntry.create("Underline button", ChangeEvent2.NONE, 3D));
		addStyle(StyleEntry.create("Underline button (pressed)", palette.getOutlineColor(), 3D));
		addStyle(StyleEntry.create("Underline button (selected)", palette.getDefaultColor(), 3D));
		addStyle(
				StyleEntry.create("Text entry", palette.getFrameColor(), ChangeEvent2.NONE, ChangeEvent2.NONE, 3D));
		addStyle(StyleEntry.create("Display Frame", 3D));
		addStyle(StyleEntry.create("Display Sink", palette.getSinkColor(), 3D, 1.0D));
		addStyle(StyleEntry.create("Menu", palette.getMenuColor(), 0D, 1.0D));
		addStyle(StyleEntry.create("Transparent Border", palette.getPanelColor(), 0D, 1.0D));
		addStyle(StyleEntry.create("Selected menu item", palette.getPanelColor(), 0D, 1.0D));
		addStyle(StyleEntry.create("Unselected menu item", palette.getPanelColor(), 0D, 1.0D));
		addStyle(StyleEntry
				.create("Slider", palette.getFrameColor(), ChangeEvent2.NONE, ChangeEvent2.NONE, 3D));
		addStyle(StyleEntry.create("Scrollbar handle", palette.getPanelColor(), 3D, 0.0D));
		addStyle(StyleEntry.create("Scrollbar sink", palette.getPanelColor(), 3D, 0.0D));
		// This style's stroke color comes from a named palette lookup rather than a dedicated
		// getter.
		addStyle(StyleEntry.create("Tooltip", palette.getNamedColor("Tooltip Stroke"), 0D, 1.0D));
		addStyle(StyleEntry.create("Rectangular"));
		addStyle(StyleEntry.createLayered("Circular"));
		addStyle(StyleEntry.create("Rounded", palette.getPanelColor(), 3D, 1.0D));
		addStyle(StyleEntry.create("Inner Rounded", palette.getPanelColor(), 2D, 1.0D));
		addStyle(StyleEntry.create("Pill", palette.getPanelColor(), 7D, 1.0D));
		addStyle(StyleEntry.create("Module Palette", palette.getAccentColor(), 3D, 2D));
		addStyle(StyleEntry.create("Strokeless button", palette.getPanelColor(), 2D, 1.0D));
		addStyle(StyleEntry.create("Inspector Section"));
		addStyle(StyleEntry.create("Popup insert", palette.getSecondaryColor(), 7D, 3D));
		// Runs after all addStyle calls, so every target name already exists.
		applyStroke("Popup insert", Strokes.getDefaultStroke());
		applyStroke("Dialog", Strokes.getDefaultStroke());
		applyStroke("Dialog  (focused)", Strokes.getDefaultStroke());
		applyStroke("Main panel", Strokes.getDefaultStroke());
		applyStroke("Main panel (focused)", Strokes.getDefaultStroke());
		// The entry named "without stroke" receives the default stroke here like the other panel
		// styles.
		applyStroke("Main panel (without stroke)", Strokes.getDefaultStroke());
	}

	// Case-insensitive lookup by style name; null if there is none.
	public StyleEntry getStyle(String s) {
		// Linear scan in insertion order; the first match wins.
		java.util.Iterator iterator = entries.iterator();
		do {
			if (!iterator.hasNext())
				break;
			StyleEntry entry = (StyleEntry) iterator.next();
			// The whole name is compared, so "dialog" matches "Dialog" but not "Dialog
			// (focused)", and "MENU" matches "Menu".
			if (entry.getName().equalsIgnoreCase(s))
				return entry;
		} while (true);
		return null;
	}

	/**
	 * Depends on the double-spaced name used in buildStyles; a single space returns null.
	 */
	public StyleEntry getDialogFocusedStyle() {
		return getStyle("Dialog  (focused)");
	}

	public StyleEntry getDialogStyle() {
		return getStyle("Dialog");
	}

	public StyleEntry getMainPanelStyle() {
		return getStyle("Main panel");
	}

	public StyleEntry getPanelBodyStyle() {
		return getStyle("Panel Body");
	}

	/**
	 * Same lookup as getPanelBodyStyle; both return the same entry.
	 */
	public StyleEntry getPanelBody() {
		return getStyle("Panel Body");
	}

	public StyleEntry getPanelSinkStyle() {
		return getStyle("Panel Sink");
	}

	public StyleEntry getTrackHeaderStyle() {
		return getStyle("Track Header");
	}

	public StyleEntry getModulePaletteStyle() {
		return getStyle("Module Palette");
	}

	public StyleEntry getDesktopObjectStyle() {
		return getStyle("Desktop Object");
	}

	public StyleEntry getDarkRoundedFrameStyle() {
		return getStyle("Dark Rounded Frame");
	}

	public StyleEntry getButtonStyle() {
		return getStyle("Button");
	}

	public StyleEntry getViewButtonStyle() {
		return getStyle("View Button");
	}

	public StyleEntry getPressedButtonStyle() {
		return getStyle("Pressed button");
	}

	public StyleEntry getPressedViewButtonStyle() {
		return getStyle("Pressed view button");
	}

	public StyleEntry getTransparentBorderStyle() {
		return getStyle("Transparent Border");
	}

	public StyleEntry getMenuStyle() {
		return getStyle("Menu");
	}

	public StyleEntry getSelectedMenuItemStyle() {
		return getStyle("Selected menu item");
	}

	public StyleEntry getUnselectedMenuItemStyle() {
		return getStyle("Unselected menu item");
	}

	public StyleEntry getTextEntryStyle() {
		return getStyle("Text entry");
	}

	public StyleEntry getDisplayFrameStyle() {
		return getStyle("Display Frame");
	}

	public StyleEntry getDisplaySinkStyle() {
		return getStyle("Display Sink");
	}

	public StyleEntry getSliderStyle() {
		return getStyle("Slider");
	}

	public StyleEntry getScrollbarSinkStyle() {
		return getStyle("Scrollbar sink");
	}

	public StyleEntry getScrollbarHandleStyle() {
		return getStyle("Scrollbar handle");
	}

	public StyleEntry getRectangularStyle() {
		return getStyle("Rectangular");
	}

	public StyleEntry getCircularStyle() {
		return getStyle("Circular");
	}

	public StyleEntry getRoundedStyle() {
		return getStyle("Rounded");
	}

	public StyleEntry getMainPanelWithoutStrokeStyle() {
		return getStyle("Main panel (without stroke)");
	}

	public StyleEntry getInnerRoundedStyle() {
		return getStyle("Inner Rounded");
	}

	public StyleEntry getInspectorSectionStyle() {
		return getStyle("Inspector Section");
	}

}
