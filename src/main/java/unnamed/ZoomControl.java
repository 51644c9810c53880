package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

/**
 * The control that shows and changes a view's zoom: a square a text line high that draws the zoom
 * as a level within its range, as a lying slider draws its value; a drag of it zooms by the zoom
 * pane's step for each pixel of travel right or up (in) or left or down (out), within the zoom
 * pane's range. A zoom that can't be set (a plain number) is shown only.
 */
public class ZoomControl extends Component {
    private Object zoom;

    public static ZoomControl create(Object zoom) {
        final ZoomControl control = new ZoomControl();
        control.zoom = zoom;
        return control;
    }

    protected ZoomControl() {
    }

    /** The zoom it controls. */
    public Object getZoom() {
        return zoom;
    }

    /** The zoom factor shown: the zoom's value, or the zoom itself when it is a number. */
    private double getFactor() {
        final Object value = zoom instanceof Listenable ? ((Listenable) zoom).getValue() : zoom;
        return value instanceof Number ? ((Number) value).doubleValue() : 1.0;
    }

    @Override
    protected LongSize measure() {
        return measureLineSquare();
    }

    @Override
    protected void paint(GraphicsContext graphics) {
        super.paint(graphics);
        Slider.paintLevel(graphics, this, Slider.share(getFactor(), ZoomPane.MIN_ZOOM, ZoomPane.MAX_ZOOM));
    }

    /** A press of the selection button on a zoom that can be set starts a drag of it. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && zoom instanceof Listenable && ((Listenable) zoom).isSettable()) {
            final double start = getFactor();
            return new Slider.Adjust((dx, dy) -> {
                ((Listenable) zoom).setValue(Double.valueOf(
                    Math.max(ZoomPane.MIN_ZOOM, Math.min(ZoomPane.MAX_ZOOM, start * Math.pow(ZoomPane.STEP, Slider.rightOrUp(dx, dy))))));
                repaint();
            }, null, null);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }
}
