package unnamed;

/**
 * The look of a button in one state: its background, border, text and icon colours, its text and
 * tooltip. A colour left null is not set by the look, so the button keeps its palette's colour;
 * empty text and tooltip leave those of the button in place.
 */
public class ButtonLook {

    /** A plain button drawn in the palette's colours. */
    public static final ButtonLook DEFAULT = new ButtonLook(null, null, null, null, "", "");
    /** A button drawn as a text link: no background and no border of its own. */
    public static final ButtonLook LINK = new ButtonLook(null, null, null, null, "", "");
    /** A button as small as its content. */
    public static final ButtonLook COMPACT = new ButtonLook(null, null, null, null, "", "");

    private final ThemeColor background;
    private final ThemeColor border;
    private final ThemeColor foreground;
    private final ThemeColor icon;
    private final String text;
    private final String tooltip;

    public ButtonLook(final ThemeColor background, final ThemeColor border, final ThemeColor foreground,
        final ThemeColor icon, final String text, final String tooltip) {
        this.background = background;
        this.border = border;
        this.foreground = foreground;
        this.icon = icon;
        this.text = text != null ? text : "";
        this.tooltip = tooltip != null ? tooltip : "";
    }

    /** The look of ordinary buttons. */
    public static ButtonLook standard() {
        return DEFAULT;
    }

    /** The look of small buttons. */
    public static ButtonLook small() {
        return COMPACT;
    }

    public ThemeColor getBackgroundColor() {
        return background;
    }

    public ThemeColor getBorderColor() {
        return border;
    }

    /** The text colour, the same in every theme section. */
    public ThemeColor getForegroundColor(final ThemeSection section) {
        return foreground;
    }

    public ThemeColor getIconColor() {
        return icon != null ? icon : foreground;
    }

    public String getText() {
        return text;
    }

    public String getTooltip() {
        return tooltip;
    }

    /** The font part of the look: the looks name no font of their own, so the widget keeps its font. */
    public FontSettings getFontSettings() {
        return () -> null;
    }

    /**
     * Paints the button's icon in the box at (x, y) of the given size, in the button's own
     * coordinates. A button without an icon, or with a hidden one, paints nothing.
     */
    public void paintIcon(final com.drarovan.graphics.GraphicsContext graphics, final ButtonWidget button,
        final double x, final double y, final long width, final long height) {
        final Icon icon = button.getButtonIcon();
        if (icon == null || !icon.isVisible()) {
            return;
        }
        icon.setBounds((long) x, (long) y, width, height);
        graphics.translate(x, y);
        icon.paint(graphics);
        graphics.translate(-x, -y);
    }
}
