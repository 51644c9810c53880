package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;

/**
 * A control whose drags start at the centre of its knob, shifted by the control's centre offset.
 */
public interface CenteredControl {

    /** The bounds of the knob, in the control's coordinates. */
    DoubleRectangle getKnobBounds();

    /** How far the drag origin lies from the knob's centre. */
    DoublePoint getCenterOffset();
}
