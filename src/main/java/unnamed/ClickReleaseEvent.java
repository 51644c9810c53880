package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * The release that ends a click: where the pointer was let go in the coordinates of the clicked
 * component, and the modifier keys held then.
 */
public class ClickReleaseEvent
{
    private final DoublePoint localPosition;
    private final InputModifiers modifiers;

    public ClickReleaseEvent(final DoublePoint localPosition, final InputModifiers modifiers)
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
