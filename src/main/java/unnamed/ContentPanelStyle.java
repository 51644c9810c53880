package unnamed;

/**
 * The colours a content panel paints its parts in, each as a colour source taken from the theme's
 * palette: the grid's background, the panel's background and the colour of its icons.
 */
public class ContentPanelStyle {

    private final ColorSource colors;

    public ContentPanelStyle(final ColorSource colors) {
        this.colors = colors;
    }

    public ColorSource gridBackground() {
        return new ColorSource(colors.getGridBackground());
    }

    public ColorSource panelBackground() {
        return new ColorSource(colors.getPanelBackground());
    }

    public ColorSource iconColor() {
        return new ColorSource(colors.iconColor());
    }
}
