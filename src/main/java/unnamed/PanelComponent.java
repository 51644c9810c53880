package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * A panel widget that holds a value, may accept drops, paints itself and makes the interaction a
 * mouse press starts.
 */
public abstract class PanelComponent extends Component {
    protected PanelComponent() {
    }

    /** The value the panel shows. */
    public abstract Object getValue();

    /** Lets go of the panel: it leaves its parent. */
    public void release() {
        setParent(null);
    }

    protected boolean acceptsDrops() {
        return false;
    }

    protected void paint(final GraphicsContext g) {
        super.paint(g);
    }

    /** A length in units as pixels at the panel's scale. */
    protected long scale(int units) {
        return convertCoordinate(units);
    }

    /** The innermost component of the type under the point (in this panel's coordinates), or null. */
    protected Component findChildAt(double x, double y, Class<?> type) {
        Component found = null;
        Component c = this;
        double lx = x;
        double ly = y;
        while (c != null) {
            if (type.isInstance(c) && c != this) {
                found = c;
            }
            final Component child = c.findHitChild(lx, ly, InputModifiers.NONE);
            if (child == null) {
                break;
            }
            final com.drarovan.base.geom.LongRectangle bounds = child.getBounds();
            lx -= bounds.getX();
            ly -= bounds.getY();
            c = child;
        }
        return found;
    }

    /** The interaction a press starts, or null when the press is not handled. */
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        return null;
    }
}
