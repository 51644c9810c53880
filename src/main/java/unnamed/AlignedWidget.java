package unnamed;

import com.drarovan.base.geom.Alignment;

/**
 * Wraps a widget and places it within its area by the alignment given.
 */
public class AlignedWidget extends WidgetCore
{
    private final Component child;
    private final Alignment alignment;

    protected AlignedWidget(final Component child, final Alignment alignment)
    {
        this.child = child;
        this.alignment = alignment;
        child.setParent(this);
    }

    public static AlignedWidget wrap(final Component child, final Alignment alignment)
    {
        return new AlignedWidget(child, alignment);
    }

    /**
     * The wrapped widget spans the width, as high as it measures (the whole height when it measures
     * none), against the lower edge of the area when aligned to the bottom.
     */
    @Override
    protected void layoutContent()
    {
        final long measured = child.measuredHeight();
        final long height = measured > 0 ? Math.min(measured, getHeight()) : getHeight();
        child.setBounds(0, alignment == Alignment.BOTTOM ? getHeight() - height : 0, getWidth(), height);
    }

    /** The size of the wrapped area, which may be bound to follow another widget's size. */
    private final SimpleValue sizeModel = new SimpleValue();

    public SimpleValue getSizeModel()
    {
        return sizeModel;
    }
}
