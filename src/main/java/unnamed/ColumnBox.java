package unnamed;

import com.drarovan.base.geom.LongSize;

/**
 * A column of components placed top to bottom with a gap between them, each as wide as the
 * column; the column's natural height is the sum of theirs and the gaps.
 */
public class ColumnBox extends Component {
    private long gap;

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
        child.setParent(this);
    }

    /**
     * Places each visible child below the one before it, as wide as the column; the children with a
     * weight share the spare height.
     */
    @Override
    protected void layoutContent() {
        layoutInLine(getChildComponents(), true, gap, 0.0f, FILL_ACROSS, 0, 0, getWidth(), getHeight());
    }

    /** Lays the children out again, once they are all added. */
    public void finish() {
        requestLayout();
    }

    @Override
    protected LongSize measure() {
        return measureLine(getChildComponents(), true, gap);
    }

    public void setGap(long gap) {
        this.gap = gap;
        requestLayout();
    }


    /** Share of spare height the column takes beside its siblings. */
    public void setWeight(float weight) {
        super.setWeight(weight);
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
