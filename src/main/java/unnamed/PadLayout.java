package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The cells of a drum pad grid and the grid area they cover: the smallest and largest cell
 * coordinates, end exclusive (0 on each side when there are no cells).
 */
public final class PadLayout {
    private final List<PadCell> cells;
    private int minX;
    private int maxX;
    private int minY;
    private int maxY;

    public PadLayout(List<PadCell> cells) {
        this.cells = Collections.unmodifiableList(cells);
        boolean first = true;
        for (PadCell cell : cells) {
            if (first) {
                minX = cell.getX();
                minY = cell.getY();
                maxX = cell.getX() + cell.getWidth();
                maxY = cell.getY() + cell.getHeight();
                first = false;
            } else {
                minX = Math.min(minX, cell.getX());
                minY = Math.min(minY, cell.getY());
                maxX = Math.max(maxX, cell.getX() + cell.getWidth());
                maxY = Math.max(maxY, cell.getY() + cell.getHeight());
            }
        }
    }

    public List<PadCell> getCells() {
        return cells;
    }

    public boolean isEmpty() {
        return cells.isEmpty();
    }

    public int getMinX() {
        return minX;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxY() {
        return maxY;
    }
}
