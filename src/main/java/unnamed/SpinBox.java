package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsContext;

/**
 * Two arrows that scroll a scrollable target one step back or forward: a square a text line high,
 * halved along its orientation (back left or up, forward right or down), each half drawn as a
 * button; a click on a half steps the target that way.
 */
public class SpinBox extends Component {
    private Orientation orientation;
    private boolean editable = true;
    private Scrollable target;
    private float verticalAlignment;

    public static SpinBox create(Orientation orientation) {
        final SpinBox box = new SpinBox();
        box.orientation = orientation;
        return box;
    }

    protected SpinBox() {
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setTarget(Scrollable target) {
        this.target = target;
    }

    public void setVerticalAlignment(float alignment) {
        this.verticalAlignment = alignment;
    }

    /** Scrolls the target by steps, back for a negative count. */
    public void step(int steps) {
        if (target != null)
            target.setPosition((long) target.getPosition() + steps);
    }

    private boolean isHorizontal() {
        return orientation == Orientation.HORIZONTAL;
    }

    @Override
    protected LongSize measure() {
        return measureLineSquare();
    }

    /** Each half's frame, as a button's. */
    @Override
    protected void paint(GraphicsContext graphics) {
        super.paint(graphics);
        for (int half = 0; half < 2; half++) {
            graphics.beginPath();
            if (isHorizontal()) {
                graphics.drawRect(0.5 + half * getWidth() / 2.0, 0.5, getWidth() / 2.0 - 1.0, getHeight() - 1.0);
            } else {
                graphics.drawRect(0.5, 0.5 + half * getHeight() / 2.0, getWidth() - 1.0, getHeight() / 2.0 - 1.0);
            }
            graphics.setColor(getPalette().getOutlineColor().resolve(this));
            graphics.setLineThickness(1.0);
            graphics.strokePath();
            graphics.endPath();
        }
    }

    /** A press of the selection button on a half starts a click that steps the target that way. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && target != null) {
            final boolean forward = isHorizontal() ? x >= getWidth() / 2.0 : y >= getHeight() / 2.0;
            return ClickInteraction.running(this, () -> step(forward ? 1 : -1));
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }
}
