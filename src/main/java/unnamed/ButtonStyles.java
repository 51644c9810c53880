package unnamed;

/**
 * The button styles of the editor panels and toolbars.
 */
public final class ButtonStyles {
    /** Buttons on a panel: drawn without a border. */
    public static final ButtonLook PANEL_STYLE = ButtonLook.LINK;
    /** Buttons in a toolbar. */
    public static final ButtonLook TOOLBAR_STYLE = ButtonLook.DEFAULT;
    /** Buttons that show only an icon. */
    public static final Style ICON = Style.defaultStyle();

    private ButtonStyles() {
    }

    /** The size of a compact button: as small as its content. */
    public static Sizing compact() {
        return Sizing.defaultSize();
    }
}
