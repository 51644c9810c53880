package unnamed;

import com.drarovan.base.geom.LongRectangle;

/**
 * The mixer: its channels stand side by side in columns of one width, and each column is divided
 * into rows of one height. It is the focus scope of the controls in its channels, and the source
 * of the channels it holds, each over the whole mixer.
 */
public class MixerPanel extends Component implements FocusScope, TrackSource {

    private long columnWidth;
    private long rowHeight;

    public MixerPanel(final long columnWidth, final long rowHeight) {
        this.columnWidth = columnWidth;
        this.rowHeight = rowHeight;
    }

    @Override
    protected void layoutContent() {
        for (final Component channel : getChildComponents()) {
            channel.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    public long getColumnWidth() {
        return columnWidth;
    }

    public void setColumnWidth(final long width) {
        columnWidth = width;
        repaint();
    }

    public long getRowHeight() {
        return rowHeight;
    }

    public void setRowHeight(final long height) {
        rowHeight = height;
        repaint();
    }

    /** The bounds, in this panel's coordinates, of the cells from column first to last and from row top to bottom. */
    public LongRectangle getCellBounds(final int firstColumn, final int lastColumn, final int topRow, final int bottomRow) {
        final int left = Math.min(firstColumn, lastColumn);
        final int right = Math.max(firstColumn, lastColumn);
        final int top = Math.min(topRow, bottomRow);
        final int bottom = Math.max(topRow, bottomRow);
        return new LongRectangle(left * columnWidth, top * rowHeight,
            (right - left + 1) * columnWidth, (bottom - top + 1) * rowHeight);
    }
}
