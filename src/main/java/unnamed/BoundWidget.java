/*
 * Shows a slider as the content of an editor-style frame. The theme and padding source are stored
 * and trigger a repaint, the handler is only stored, and the numeric padding is fixed when the
 * widget is made.
 */
package unnamed;

/**
 * A slider shown inside a padded, themed frame.
 */
public class BoundWidget extends EditorStyle {
    private final ValueSlider slider;
    private final int padding;
    private ThemeMaterial theme;
    private Object paddingSource;
    private Handlers handler;

    /**
     * The slider becomes the frame's content right away, so the widget is complete as soon as it
     * is constructed.
     */
    protected BoundWidget(final ValueSlider slider, final int padding) {
        this.slider = slider;
        this.padding = padding;
        setContent(slider);
    }

    public static BoundWidget create(final ValueSlider slider, final int padding) {
        return new BoundWidget(slider, padding);
    }

    public ValueSlider getSlider() {
        return slider;
    }

    public void setTheme(final ThemeMaterial theme) {
        this.theme = theme;
        repaint();
    }

    /** Takes the frame's padding from the widget given. */
    public void setPadding(final Object source) {
        this.paddingSource = source;
        repaint();
    }

    public void setHandler(final Handlers handler) {
        this.handler = handler;
    }
}
