package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * Two arrows that scroll a scrollable target one step back or forward.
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
}
