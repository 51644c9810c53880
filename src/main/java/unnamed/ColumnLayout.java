package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid with a fixed number of columns: children fill it row by row, each column takes an equal
 * share of the width and each row the height of its tallest child.
 */
public class ColumnLayout extends LayoutBuilder {
    private final int columns;
    private final List<Component> cells = new ArrayList<>();
    private long spacing;
    private boolean fill;
    private Styles background;
    private GridController controller;
    private SizeRange sizeRange;

    protected ColumnLayout(final int columns) {
        super(COLUMN, 0);
        this.columns = Math.max(1, columns);
    }

    public static ColumnLayout withColumns(final int columns) {
        return new ColumnLayout(columns);
    }

    /** A single column with the given gap between its rows. */
    public static ColumnLayout create(final int spacing) {
        final ColumnLayout layout = new ColumnLayout(1);
        layout.setSpacing((long) spacing);
        return layout;
    }

    /** A finished grid of the children. */
    public static ColumnLayout of(final int columns, final Component... children) {
        final ColumnLayout layout = new ColumnLayout(columns);
        for (final Component child : children) {
            layout.add(child);
        }
        layout.finish();
        return layout;
    }

    @Override
    public void add(final Object child, final float childWeight) {
        super.add(child, childWeight);
        if (child instanceof Component) {
            cells.add((Component) child);
        }
    }

    public void setSpacing(final long spacing) {
        this.spacing = spacing;
        repaint();
    }

    /** Whether children are stretched to the whole cell, or keep their natural width. */
    public void setFill(final boolean fill) {
        this.fill = fill;
        repaint();
    }

    public void setBackground(final Styles background) {
        this.background = background;
        repaint();
    }

    public Styles getBackgroundStyle() {
        return background;
    }

    /** Lets the controller snap the grid's size while it is resized. */
    public void setController(final GridController controller) {
        this.controller = controller;
    }

    public GridController getController() {
        return controller;
    }

    /** The sizes the grid may be resized between. */
    public void setSizeRange(final SizeRange sizeRange) {
        this.sizeRange = sizeRange;
    }

    public SizeRange getSizeRange() {
        return sizeRange;
    }

    public int getColumnCount() {
        return columns;
    }

    @Override
    public void setBounds(final long x, final long y, final long width, final long height) {
        super.setBounds(x, y, width, height);
        final long cellWidth = Math.max(0, (width - spacing * (columns - 1)) / columns);
        long rowTop = 0;
        for (int first = 0; first < cells.size(); first += columns) {
            final int last = Math.min(cells.size(), first + columns);
            long rowHeight = 0;
            for (int i = first; i < last; i++) {
                rowHeight = Math.max(rowHeight, cells.get(i).getNaturalSize().getHeight());
            }
            for (int i = first; i < last; i++) {
                final Component cell = cells.get(i);
                final long left = (i - first) * (cellWidth + spacing);
                final long w = fill ? cellWidth : Math.min(cellWidth, cell.getNaturalSize().getWidth());
                cell.setBounds(left, rowTop, w, rowHeight);
            }
            rowTop += rowHeight + spacing;
        }
    }
}
