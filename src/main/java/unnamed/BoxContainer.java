/*
 * Lays out the visible children along one axis. measure adds up their lengths with spacing between
 * them and takes the broadest child for the other axis. layoutContent then places the children in
 * order at those lengths, offset across by the alignment. Adding a child or changing the alignment
 * invalidates the layout, so both passes run again.
 */
package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;

import java.util.ArrayList;
import java.util.List;

/**
 * Places its children one after another in a row or a column, with spacing between them, aligned
 * across the other axis.
 */
public class BoxContainer extends Component {

    private final Orientation orientation;
    private final int spacing;
    private final List<Component> children = new ArrayList<>();
    private Alignment alignment = Alignment.START;

    public BoxContainer(final Orientation orientation, final int spacing) {
        this.orientation = orientation;
        this.spacing = spacing;
    }

    public void add(final Component child) {
        child.setParent(this);
        children.add(child);
        invalidateLayout();
    }

    public void setAlignment(final Alignment alignment) {
        this.alignment = alignment;
        invalidateLayout();
    }

    public List<Component> getChildren() {
        return children;
    }

    /** Along the axis: the children's lengths and the spacing between them; across: the broadest child. */
    @Override
    protected LongSize measure() {
        final boolean horizontal = orientation == Orientation.HORIZONTAL;
        long along = 0;
        long across = 0;
        for (final Component child : children) {
            if (child.isVisible()) {
                // Spacing goes before every visible child except the first: with spacing 5 and
                // lengths 10 and 20, along becomes 10 and then 35. A first child of length zero
                // adds no spacing before the next.
                along += (along > 0 ? spacing : 0) + (horizontal ? child.measuredWidth() : child.measuredHeight());
                across = Math.max(across, horizontal ? child.measuredHeight() : child.measuredWidth());
            }
        }
        // For a column, along and across are swapped back into width and height.
        return horizontal ? new LongSize(along, across) : new LongSize(across, along);
    }

    /** The children one after another, each as long and broad as it measures. */
    @Override
    protected void layoutContent() {
        final boolean horizontal = orientation == Orientation.HORIZONTAL;
        // This is the container's own size across, taken from its bounds, not from the children's
        // measured breadth.
        final long across = horizontal ? getHeight() : getWidth();
        long along = 0;
        for (final Component child : children) {
            if (!child.isVisible()) {
                continue;
            }
            final long length = horizontal ? child.measuredWidth() : child.measuredHeight();
            final long breadth = horizontal ? child.measuredHeight() : child.measuredWidth();
            final long offset;
            switch (alignment) {
                case CENTER:
                case MIDDLE:
                    // With across 30 and breadth 10 the offset is 10. A child broader than the
                    // container gets a negative offset.
                    offset = (across - breadth) / 2;
                    break;
                case END:
                case RIGHT:
                case BOTTOM:
                    offset = across - breadth;
                    break;
                default:
                    offset = 0;
            }
            if (horizontal) {
                child.setBounds(along, offset, length, breadth);
            } else {
                child.setBounds(offset, along, breadth, length);
            }
            // Spacing follows every child, including the last, but only the next child's start
            // uses it.
            along += length + spacing;
        }
        repaint();
    }
}
