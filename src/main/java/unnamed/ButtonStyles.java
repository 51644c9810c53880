package unnamed;

/**
 * The button styles of the editor panels and toolbars.
 */
public final class ButtonStyles {
    /** Buttons on a panel: drawn without a border. */
    public static final ButtonStyle PANEL_STYLE = ButtonStyle.BORDERLESS_BUTTON;
    /** Buttons in a toolbar. */
    public static final ButtonStyle TOOLBAR_STYLE = ButtonStyle.BUTTON;
    /** Buttons that show only an icon. */
    public static final Style ICON = Style.defaultStyle();

    private ButtonStyles() {
    }

    /** The size of a compact button: as small as its content. */
    public static Sizing compact() {
        return Sizing.defaultSize();
    }
}
