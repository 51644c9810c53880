package unnamed;

/**
 * A row of three slots: the leading and trailing parts keep their natural widths at the two ends,
 * the center part takes the room between them.
 */
public class SideSlotsPane extends Component {
    private Component leading;
    private Component center;
    private Component trailing;

    protected SideSlotsPane() {
    }

    public static SideSlotsPane create() {
        return new SideSlotsPane();
    }

    public void setLeading(final Component leading) {
        this.leading = adopt(leading);
    }

    public void setCenter(final Component center) {
        this.center = adopt(center);
    }

    public void setTrailing(final Component trailing) {
        this.trailing = adopt(trailing);
    }

    private Component adopt(final Component part) {
        if (part != null) {
            part.setParent(this);
        }
        repaint();
        return part;
    }

    /** As wide as its three parts side by side at their natural widths, as high as the highest. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        long width = 0;
        long height = 0;
        for (final Component part : new Component[] {leading, center, trailing}) {
            if (part != null) {
                width += part.getNaturalSize().getWidth();
                height = Math.max(height, part.measuredHeight());
            }
        }
        return new com.drarovan.base.geom.LongSize(width, height);
    }

    @Override
    public void setBounds(final long x, final long y, final long width, final long height) {
        super.setBounds(x, y, width, height);
        final long left = leading != null ? leading.getNaturalSize().getWidth() : 0;
        final long right = trailing != null ? trailing.getNaturalSize().getWidth() : 0;
        if (leading != null) {
            leading.setBounds(0, 0, left, height);
        }
        if (trailing != null) {
            trailing.setBounds(width - right, 0, right, height);
        }
        if (center != null) {
            center.setBounds(left, 0, Math.max(0, width - left - right), height);
        }
    }
}
