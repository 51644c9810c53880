package unnamed;

/**
 * A pane that shows its content zoomed: zooming in and out changes the factor by a fixed step
 * within limits, and resetting gives 1. The zoom is also a value that can be bound.
 */
public class ZoomPane extends Component {
    static final double STEP = 1.25;
    static final double MIN_ZOOM = 0.25;
    static final double MAX_ZOOM = 4.0;

    private final DoubleProperty zoom = new DoubleProperty(1.0);
    private Object viewState;

    public ZoomPane() {
        zoom.addListener(event -> repaint());
    }

    public static ZoomPane create() {
        return new ZoomPane();
    }

    public void setContent(Paintable content) {
        setContent((Component) content);
    }

    /** The state of the view the zoom applies to. */
    public void setViewState(Object viewState) {
        this.viewState = viewState;
    }

    public double getZoom() {
        return ((Number) zoom.getValue()).doubleValue();
    }

    public void resetZoom() {
        zoom.setValue(Double.valueOf(1.0));
    }

    public void zoomIn() {
        zoom.setValue(Double.valueOf(Math.min(MAX_ZOOM, getZoom() * STEP)));
    }

    public void zoomOut() {
        zoom.setValue(Double.valueOf(Math.max(MIN_ZOOM, getZoom() / STEP)));
    }

    public DoubleProperty zoomProperty() {
        return zoom;
    }
}
