package unnamed;

/**
 * A hover icon drawn in a named painter style (such as "Borderless Hover"): a control painter
 * shows its art in that style while the pointer is over it.
 */
public final class StyledHoverIcon implements HoverIcon, PainterStyle {

    private final String styleName;

    public StyledHoverIcon(final String styleName) {
        this.styleName = styleName;
    }

    /** The name of the style the icon is drawn in. */
    public String getStyleName() {
        return styleName;
    }

    @Override
    public String toString() {
        return styleName;
    }
}
