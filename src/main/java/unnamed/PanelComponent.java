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
    }

    /** The interaction a press starts, or null when the press is not handled. */
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        return null;
    }
}
