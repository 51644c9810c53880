package unnamed;

/**
 * Base of the time grids of an editor: what a grid is asked (spacing, alignment, stepping, the
 * lines in a range) and what it shares: its context, its zoom, the sizes of the musical units at
 * that zoom, and listeners told when the grid changes. A grid may follow a parent grid.
 */
public abstract class GridBase {
    /** The unit positions are counted in. */
    public static final GridUnit BASE_UNIT = GridUnit.BEAT;

    /** Pixels a beat is at zoom 1. */
    private static final double PIXELS_PER_BEAT = 16.0;

    private final GridBase parent;
    private final ObjectCollectionSource timeSource;
    private final GridContext context;
    private final ChangeSupport listeners = new ChangeSupport();
    private double zoom = 1.0;

    protected GridBase(final GridBase parent, final ObjectCollectionSource timeSource, final GridContext context) {
        this.parent = parent;
        this.timeSource = timeSource;
        this.context = context;
    }

    public GridBase getParent() {
        return parent;
    }

    public GridContext getContext() {
        return context;
    }

    public ObjectCollectionSource getTimeSource() {
        return timeSource;
    }

    public void addListener(final EventListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.removeListener(listener);
    }

    /** Tells the listeners that the grid's lines changed. */
    public void notifyChanged() {
        listeners.fireValueChanged(this, this, null);
    }

    public void dispose() {
        if (listeners.mListeners != null) {
            listeners.mListeners.clear();
        }
    }

    /** The zoom, as a factor of the default size of a beat; a child grid follows its parent's. */
    public double currentZoom() {
        return parent != null ? parent.currentZoom() : zoom;
    }

    public void setZoom(final double zoom) {
        assert zoom > 0;
        if (zoom != this.zoom) {
            this.zoom = zoom;
            notifyChanged();
        }
    }

    /** The size in pixels of the unit at the zoom, with tpq ticks to the beat; tempo does not change beat lengths. */
    protected static double unitSize(final GridUnit unit, final double zoom, final int tpq, final double tempo) {
        final double beat = PIXELS_PER_BEAT * zoom;
        switch (unit) {
            case SECTION:
                return beat * 16;
            case MEASURE:
                return beat * 4;
            case SUBMEASURE:
                return beat * 2;
            case BEAT:
                return beat;
            case TICK:
                return beat / Math.max(1, tpq);
            default:
                return beat / Math.max(1, 2 * tpq);
        }
    }

    /** The smallest size in pixels at which lines of the unit are drawn. */
    protected static double minimumUnitSize(final GridUnit unit) {
        return unit == GridUnit.TICK || unit == GridUnit.REMAINDER ? 4.0 : 8.0;
    }

    /** Whether lines a unit of the size apart, measured at the zoom, are far enough apart to draw. */
    protected static boolean fitsUnit(final double size, final double minimum, final double zoom) {
        return size >= minimum;
    }

    /** The step of the grid now, in ticks. */
    public double getStep() {
        return currentBeat();
    }

    /** Whether lines one unit apart are at least the given number of pixels apart at the zoom. */
    public boolean isUnitSpacingAtLeast(final GridUnit unit, final int minPixels) {
        return unitSize(unit, currentZoom(), context.getTimeBase(), 120.0) >= minPixels;
    }

    /** Whether lines the given number of beats apart are at least minPixels apart at the zoom. */
    public boolean isSpacingAtLeast(final double beats, final int minPixels) {
        return beats * unitSize(GridUnit.BEAT, currentZoom(), context.getTimeBase(), 120.0) >= minPixels;
    }

    protected boolean isUnitVisible(final GridUnit unit) {
        return unitSize(unit, currentZoom(), context.getTimeBase(), 120.0) >= minimumUnitSize(unit);
    }

    /** Whether the step is at least the minimum, so that its lines are not too dense to draw. */
    protected boolean isCoarse(final double step, final double minimum) {
        return step >= minimum;
    }

    /** The smallest step, in ticks, that a grid line may be drawn at. */
    protected double minimumStep() {
        return 1.0;
    }

    /** The share of a straight step that a step of the subdivision takes (2/3 for triplets). */
    protected double rateFactor(final QuantizeSubdivision rate) {
        final int n = rate.getValue();
        return n <= 1 ? 1.0 : (double) Integer.highestOneBit(n - 1) / n;
    }

    /** The ticks of one step of the subdivision, with tpq ticks to the beat. */
    protected double rateStep(final int tpq, final QuantizeSubdivision rate) {
        return tpq * rateFactor(rate);
    }

    /** The ticks of a sixteenth note, with tpq ticks to the beat. */
    protected int divisionTicks(final int tpq) {
        return Math.max(1, tpq / 4);
    }

    public abstract MeterSource createState();

    public abstract int subdivisionAt(double position);

    public abstract double tempoAt(double position);

    public abstract int offsetAt(double position);

    public abstract void drawRange(GridVisitor visitor, double start, double end);

    public abstract CrossingSource gridFor(MeterInfo meter, QuantizeSubdivision quantize, double tickSpan,
            boolean hasGrid);

    public abstract double gridSpacing(GridRequest request, double time);

    public abstract boolean isGridAligned(double time);

    public abstract double gridFloor(double position);

    public abstract double gridValueAt(double position, GridUnit unit);

    public abstract double gridCeil(double position);

    public abstract double gridCeilAt(double position, GridUnit unit);

    public abstract double gridNext(double position);

    public abstract double gridNextAt(double position, GridUnit unit);

    public abstract double gridPrevious(double position);

    public abstract double gridPreviousAt(double position, GridUnit unit);

    public abstract double gridRound(double position);

    public abstract double gridRoundAt(double position, GridUnit unit);

    public abstract double currentBeatAt(double position);

    public abstract double currentBeat();

    public abstract double unitValueAt(GridUnit unit, double time);

    public abstract void setPosition(double tick);

    public abstract void setSubdivision(int value);

    public abstract void setStraightGrid(int value);

    public abstract void setEnabled(boolean enabled);

    public abstract void setRate(QuantizeSubdivision rate);
}
