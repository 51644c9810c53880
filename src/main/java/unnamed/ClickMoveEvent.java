package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * The pointer moving while a click is held: where it is in the coordinates of the clicked
 * component, and the modifier keys held.
 */
public class ClickMoveEvent
{
    private final DoublePoint localPosition;
    private final InputModifiers modifiers;

    public ClickMoveEvent(final DoublePoint localPosition, final InputModifiers modifiers)
    {
        this.localPosition = localPosition;
        this.modifiers = modifiers;
    }

    public DoublePoint getLocalPosition()
    {
        return localPosition;
    }

    public InputModifiers getModifiers()
    {
        return modifiers;
    }
}
