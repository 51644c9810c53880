package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A line chart: the x and y ranges, grid lines and value series, each drawn in its colour. The
 * series are drawn one value per x step from the start of the x range, moved by their offsets.
 */
public class ChartBuilder {

    /** A series of values drawn as one line. */
    public static final class Series {
        final Color3 color;
        final double[] values;
        final boolean connected;
        final double xOffset;
        final double yOffset;

        Series(Color3 color, double[] values, boolean connected, double xOffset, double yOffset) {
            this.color = color;
            this.values = values;
            this.connected = connected;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        public double[] getValues() {
            return values;
        }
    }

    /** A grid line at a value of one axis. */
    public static final class GridLine {
        final Color3 color;
        final Orientation orientation;
        final double position;

        GridLine(Color3 color, Orientation orientation, double position) {
            this.color = color;
            this.orientation = orientation;
            this.position = position;
        }
    }

    /** The palette colours a chart draws with. */
    public static final class ChartColors {
        private final Palette palette;

        public ChartColors(Palette palette) {
            this.palette = palette;
        }

        public ChangeEvent2 getAccent() {
            return palette.getAccentColor();
        }

        public ChangeEvent2 getChartBackground() {
            return palette.getSinkColor();
        }

        public ChangeEvent2 getGrid() {
            return palette.getOutlineColor();
        }
    }

    private final List<Series> series = new ArrayList<>();
    private final List<GridLine> gridLines = new ArrayList<>();
    private Palette palette = Palette.standard();
    private Palette gridPalette = Palette.standard();
    private double minX;
    private double maxX = 1.0;
    private double minY;
    private double maxY = 1.0;

    public static ChartBuilder create() {
        return new ChartBuilder();
    }

    public void setPalette(Palette palette) {
        this.palette = palette;
    }

    public void setGridPalette(Palette gridPalette) {
        this.gridPalette = gridPalette;
    }

    public ChartColors getColor() {
        return new ChartColors(palette);
    }

    public ChartColors getGridColor() {
        return new ChartColors(gridPalette);
    }

    public void setMinX(double minX) {
        this.minX = minX;
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public void addGridLine(Color3 color, Orientation orientation, double position) {
        gridLines.add(new GridLine(color, orientation, position));
    }

    /**
     * Adds a series; connected values are drawn as a line, others as single points. The offsets
     * move the series along x and y.
     */
    public void addSeries(Color3 color, double[] values, boolean connected, double xOffset, double yOffset) {
        series.add(new Series(color, values, connected, xOffset, yOffset));
    }

    public List<Series> getSeries() {
        return Collections.unmodifiableList(series);
    }

    private double toX(double x, double width) {
        return maxX == minX ? 0.0 : (x - minX) / (maxX - minX) * width;
    }

    private double toY(double y, double height) {
        return maxY == minY ? 0.0 : height - (y - minY) / (maxY - minY) * height;
    }

    /** Draws the grid lines, then the series, into a area of the given size. */
    public void paint(GraphicsContext g, double width, double height) {
        for (GridLine line : gridLines) {
            g.setColor(line.color);
            if (line.orientation == Orientation.HORIZONTAL) {
                final double y = toY(line.position, height);
                g.moveToDouble(0, y);
                g.lineToDouble(width, y);
            } else {
                final double x = toX(line.position, width);
                g.moveToDouble(x, 0);
                g.lineToDouble(x, height);
            }
            g.stroke();
        }
        for (Series s : series) {
            g.setColor(s.color);
            for (int i = 0; i < s.values.length; i++) {
                final double x = toX(minX + i + s.xOffset, width);
                final double y = toY(s.values[i] + s.yOffset, height);
                if (i == 0 || !s.connected) {
                    g.moveToDouble(x, y);
                    if (!s.connected) {
                        g.lineToDouble(x + 1, y);
                    }
                } else {
                    g.lineToDouble(x, y);
                }
            }
            g.stroke();
        }
    }
}
