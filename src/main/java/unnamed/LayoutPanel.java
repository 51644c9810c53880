package unnamed;

/**
 * A padded panel holding a column of widgets with a gap between them.
 */
public class LayoutPanel extends ComponentNode {
    private final LayoutBuilder body;
    private boolean stretch;

    protected LayoutPanel(final long gap) {
        body = LayoutBuilder.createColumn((int) gap);
        init();
        initDefaults();
        finishSetUp();
        setContent(body);
    }

    public static LayoutPanel withColumns(final int gap) {
        return new LayoutPanel(gap);
    }

    public static LayoutPanel create(final int gap, final Component[] children) {
        final LayoutPanel panel = new LayoutPanel(gap);
        for (final Component child : children) {
            panel.add(child);
        }
        return panel;
    }

    /** A row of the components with the gap between them. */
    public static LayoutBuilder createRow(final int gap, final Component[] children) {
        final LayoutBuilder row = LayoutBuilder.createRow(gap);
        for (final Component child : children) {
            row.add(child);
        }
        return row;
    }

    public void add(final Object child) {
        body.add(child);
    }

    /** Adds an empty gap of the length after the widgets added so far. */
    public void addSpacing(final long length) {
        final Spacer gap = new Spacer();
        gap.setNaturalSize(new com.drarovan.base.geom.LongSize(length, length));
        body.add(gap);
    }

    /** Sets the gap between the widgets as a share of the standard gap. */
    public void setSpacing(final float share) {
        body.setGap(Math.round(share * Spacing.standard().getAmount()));
    }

    public void setSpacing(final Spacing spacing) {
        body.setGap(spacing.getAmount());
    }

    public void setPadding(final long padding) {
        setUniformMargin((int) padding);
    }

    /** Pads the widgets by the spacing that the context gives. */
    public void setPadding(final PanelContext context) {
        setPadding((long) context.getValue());
    }

    /** Whether the widgets are stretched across the panel. */
    public void setStretch(final boolean stretch) {
        this.stretch = stretch;
        repaint();
    }
}
