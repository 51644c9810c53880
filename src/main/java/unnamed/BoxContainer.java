package unnamed;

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
        layoutChildren();
    }

    public void setAlignment(final Alignment alignment) {
        this.alignment = alignment;
        layoutChildren();
    }

    public List<Component> getChildren() {
        return children;
    }

    private void layoutChildren() {
        final boolean horizontal = orientation == Orientation.HORIZONTAL;
        final long across = horizontal ? getHeight() : getWidth();
        long along = 0;
        for (final Component child : children) {
            final long length = horizontal ? child.getWidth() : child.getHeight();
            final long breadth = horizontal ? child.getHeight() : child.getWidth();
            final long offset;
            switch (alignment) {
                case CENTER:
                case MIDDLE:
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
            along += length + spacing;
        }
        repaint();
    }
}
