package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays channel cells out in a grid of equal cells, each placed at its column and row.
 */
public class ChannelGrid extends Component {

    private static final long CELL_SIZE = 24;

    private final List<ChannelCell> cells = new ArrayList<>();

    protected ChannelGrid() {
    }

    public static ChannelGrid create() {
        return new ChannelGrid();
    }

    public void placeCell(final ChannelCell cell, final int column, final int row) {
        cell.setParent(this);
        cell.setBounds(column * CELL_SIZE, row * CELL_SIZE, CELL_SIZE, CELL_SIZE);
        cells.add(cell);
        repaint();
    }

    public List<ChannelCell> getCells() {
        return cells;
    }
}
