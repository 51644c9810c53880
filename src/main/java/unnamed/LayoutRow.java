package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of an inspector section: its label slot, its value slot, and the components added to it,
 * grouped into cells. finish closes the current cell, and a row made of columns starts a new
 * cell each time the current one is full.
 */
public class LayoutRow extends StripLayout {

    private final int columns;
    private final StripLayout labelSlot = StripLayout.horizontal(0);
    private final StripLayout valueSlot = StripLayout.horizontal(0);
    private final List<List<Component>> cells = new ArrayList<>();

    protected LayoutRow(final int columns) {
        super(true, 0);
        this.columns = columns;
        cells.add(new ArrayList<>());
    }

    /** A row with no label and a single cell. */
    public static LayoutRow empty() {
        return new LayoutRow(0);
    }

    /** A row that puts its components into the given number of columns. */
    public static LayoutRow ofColumns(final int columns) {
        return new LayoutRow(columns);
    }

    public void add(final Component component) {
        List<Component> cell = cells.get(cells.size() - 1);
        if (columns > 0 && cell.size() >= columns) {
            cell = new ArrayList<>();
            cells.add(cell);
        }
        cell.add(component);
        addComponent(component);
    }

    /** Closes the current cell; what is added next starts a new one. */
    public void finish() {
        cells.add(new ArrayList<>());
    }

    public void setSpacing(final float spacing) {
        setSpacing((int) spacing);
    }

    /** The cells one below the other, each a line of its components. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        long width = 0;
        long height = 0;
        for (final List<Component> cell : cells) {
            if (!cell.isEmpty()) {
                final com.drarovan.base.geom.LongSize line = measureLine(cell, false, getSpacing());
                width = Math.max(width, line.getWidth());
                height += (height > 0 ? getSpacing() : 0) + line.getHeight();
            }
        }
        return new com.drarovan.base.geom.LongSize(width, height);
    }

    @Override
    protected void layoutContent() {
        long y = 0;
        for (final List<Component> cell : cells) {
            if (!cell.isEmpty()) {
                final long height = measureLine(cell, false, getSpacing()).getHeight();
                layoutInLine(cell, false, getSpacing(), 0.0f, 0.0f, 0, y, getWidth(), height);
                y += height + getSpacing();
            }
        }
    }

    public Component getLabelSlot() {
        return labelSlot;
    }

    public Component getValueSlot() {
        return valueSlot;
    }
}
