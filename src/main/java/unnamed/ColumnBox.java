package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of components placed top to bottom with a gap between them. finish lays the children
 * out; the column's natural height is the sum of theirs and the gaps.
 */
public class ColumnBox extends Component {
    private final List<Component> children = new ArrayList<Component>();
    private long gap;
    private float weight;

    public ColumnBox(int gap) {
        this.gap = gap;
    }

    public static ColumnBox create(int gap) {
        return new ColumnBox(gap);
    }

    /** A column of stacked items, such as a title above its text. */
    public static ColumnBox createStack(int gap) {
        return new ColumnBox(gap);
    }

    public static ColumnBox of(int gap, Component... items) {
        final ColumnBox box = new ColumnBox(gap);
        for (final Component item : items) {
            box.add(item);
        }
        return box;
    }

    public void add(Component child) {
        assert Assertions3.check(child != null);
        children.add(child);
        child.setParent(this);
        repaint();
    }


    /** Places each visible child below the one before it, as wide as the column. */
    public void finish() {
        long y = 0;
        for (final Component child : children) {
            if (!child.isVisible()) {
                continue;
            }
            final long height = child.getNaturalSize() != null ? child.getNaturalSize().getHeight() : child.getHeight();
            child.setBounds(0, y, getWidth(), height);
            y += height + gap;
        }
        repaint();
    }

    public void setGap(long gap) {
        this.gap = gap;
        repaint();
    }


    /** Share of spare height the column takes beside its siblings. */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    /** Places the column in spare room at the anchor (TOP: centred at the top). */
    public void setAlignment(com.drarovan.base.geom.Anchor anchor) {
        setHorizontalAlignment(anchor.getHorizontalFactor());
        setVerticalAlignment(anchor.getVerticalFactor());
    }

    /** Holds the column back until the delay is over: hidden now, shown when the delayed action runs. */
    public void setPadding(DelayedAction delay) {
        setVisible(false);
        delay.schedule(() -> setVisible(true));
    }


}
