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

    /** The size of the wrapped area, which may be bound to follow another widget's size. */
    private final SimpleValue sizeModel = new SimpleValue();

    public SimpleValue getSizeModel()
    {
        return sizeModel;
    }
}
