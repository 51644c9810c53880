/*
 * Immutable geometry for a keyboard layout that maps tick positions to rows, velocities and
 * column-based time values. PIANO uses one row and DRUM uses two. Other layouts get a row count
 * from endTicks divided by the cell length, with a minimum of three. getRow counts ticks downward
 * from endTicks, and getVelocity uses that row position to produce a value clamped between a small
 * floor and 1.
 */
package unnamed;

class KeyboardGeometry {

    private final KeyboardLayout mode;
    private final int columns;
    private final long startTicks;
    private final long endTicks;
    private final long length;
    private final double scale;

    public KeyboardGeometry(KeyboardLayout mode, int columns, long startTicks, long endTicks, long length, double scale) {
        this.mode = mode;
        this.columns = columns;
        this.startTicks = startTicks;
        this.endTicks = endTicks;
        this.length = length;
        this.scale = scale;
    }

    public KeyboardLayout getLayout() {
        return mode;
    }

    public long getStartTicks() {
        return startTicks;
    }

    public long getEndTicks() {
        return endTicks;
    }

    public long getLength() {
        return length;
    }

    public double getScale() {
        return scale;
    }

    public long getTotalTicks() {
        // Example: length 4 gives 512.
        return length * 128;
    }

    public int getRow(double ticks) {
        int numRows = getRowCount();
        // Ticks count down from endTicks. With endTicks 100 and 2 rows, ticks 30 gives
        // floor(70*2/100) = 1; ticks 0 gives 2, which is clamped to 1.
        int row = (int) Math.floor(((getEndTicks() - ticks) * numRows) / getEndTicks());
        return MathUtils.clampInt(row, 0, numRows - 1);
    }

    public int getRowCount() {
        if (mode == KeyboardLayout.PIANO) {
            return 1;
        } else if (mode == KeyboardLayout.DRUM) {
            return 2;
        } else {
            // The division is done in floating point so ceil rounds up; for example, 10
            // divided by 4 gives 3.
            int rowCount = (int) Math.ceil((double) getEndTicks() / getCellLength());
            // With fewer than five rows, the count is recomputed 20% larger. Example: endTicks 400
            // and cell 100 give 4, then ceil(48000/10000) = 5.
            if (rowCount < 5) {
                rowCount = (int) Math.ceil((120.0 * getEndTicks()) / (100 * getCellLength()));
            }
            // Never fewer than three rows for layouts other than PIANO and DRUM.
            return Math.max(3, rowCount);
        }
    }

    public float getVelocity(double ticks) {
        if (mode == KeyboardLayout.PIANO) {
            // Falls linearly from 1 at tick 0 toward the floor at endTicks. Example: endTicks 200
            // and ticks 50 give 0.75.
            return (float) MathUtils.clamp(1.0 - (ticks / getEndTicks()),
                0.007874015748031496,
                1.0);
        } else if (mode == KeyboardLayout.DRUM) {
            int row = getRow(ticks);
            // Long integer division, truncated before widening: endTicks 11 with 2 rows gives 5.0,
            // not 5.5.
            double cellSize = getEndTicks() / getRowCount();
            double rowStart = row * cellSize;
            double diff = getEndTicks() - rowStart - ticks;
            double computedVelocity = diff / cellSize;
            double minVelocity = 0.1;
            // Position inside the row, scaled and clamped. Example: endTicks 100, 2 rows, ticks 30
            // give row 1, cellSize 50, diff 20, ratio 0.4, so 0.4*1.2-0.1 = 0.38.
            return (float) MathUtils.clamp(computedVelocity * 1.2 - 0.1,
                0.007874015748031496,
                1.0);
        } else {
            return VelocityConverter.DEFAULT;
        }
    }

    protected long getCellLength() {
        if (mode == KeyboardLayout.DRUM) {
            // DRUM cells are a quarter of startTicks, truncated; every other layout uses length.
            return (int) (getStartTicks() / 4);
        } else {
            return length;
        }
    }

    public double toTime(double ticks) {
        // getCellLength()/2 is integer division. Example: 3 columns, cell 100 and ticks 250 give 3
        // + (250-50)/100 = 5.0.
        return (double) getColumnCount() + ((ticks - getCellLength() / 2) / getCellLength());
    }

    public double toTimeWithOffset(double ticks, int i) {
        return toTime(ticks) + getOffset(i);
    }

    public int roundToInt(double d) {
        return (int) Math.round(d);
    }

    public int getOffset(int i) {
        // Per-index offsets are 12, 5 and 4 for these three layouts, 0 for PIANO, and 0 for any
        // other layout through the fallback return.
        switch (mode) {
            case ISO_OCTAVES:
                return i * 12;
            case ISO_FOURTH:
                return i * 5;
            case DRUM:
                return i * 4;
            case PIANO:
                return 0;
        }
        return 0;
    }

    public int getColumns() {
        return columns;
    }

    public int getColumnCount() {
        return getColumns();
    }
}
