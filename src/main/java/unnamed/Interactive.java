package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * A widget that starts its own drag interactions.
 */
public interface Interactive {
    /** The interaction for a drag that starts at the point, or null. */
    DragInteraction createDragInteraction(double dragX, double dragY, InputModifiers modifiers,
        DoubleRectangle dragRectangle, int pointerId);
}
