/*
 * Computes a musical time grid from subdivision, tempo and offset sources plus a GridContext.
 * rebuildGrids gives six fixed-step grids (section, measure, submeasure, beat, tick, remainder)
 * their steps from unitSize at the current zoom. refreshGrids then picks defaultGrid: the
 * rate-based subdivision grid when the context is not adaptive, otherwise the grid of the unit
 * that unitFor chooses. The plain grid queries use defaultGrid, and the unit-taking ones use
 * gridForUnit. drawRange walks the positions in a range and reports measure, accent, weak and
 * sub-tick lines to a visitor.
 */
package unnamed;

public class TimeGridModel extends GridBase
{
    public TimeGridModel( final GridContext context, final Listenable subdivision, final ObjectCollectionSource tempo,
        final Listenable offset, final Listenable scale, final ObjectCollectionSource timeSource)
    {
        // Builds a grid that has no parent grid.
        this( null, context, subdivision, tempo, offset, scale, timeSource);
    }
    public TimeGridModel( GridBase parent, final GridContext context, final Listenable subdivision,
            final ObjectCollectionSource tempo, final Listenable offset, final Listenable scale,
            final ObjectCollectionSource timeSource)
    {
        super( parent, timeSource, context);

        assert AssertUtil2.check( subdivision != null);
        subdivisionValue = subdivision;
        // Listeners are added only for observable sources, and dispose removes them under the same
        // test. Offset and scale are stored without listeners. The listener fields already exist
        // here, because field initialisers run right after the super call.
        if( subdivisionValue.isObservable()) {
            subdivisionValue.addListener( subdivisionListener);
        }

        assert AssertUtil2.check( tempo != null);
        tempoValue = tempo;
        if( tempoValue.isObservable()) {
            tempoValue.addListener( tempoListener);
        }

        assert AssertUtil2.check( offset != null);
        offsetValue = offset;

        assert AssertUtil2.check( scale != null);
        scaleValue = scale;

        // Each of these calls ends in refreshGrids. setSubdivision comes first and creates
        // subdivisionGrid before its own refresh, so a non-adaptive context gets a real
        // defaultGrid from the start.
        setSubdivision( context.getTimeBase());
        setStraightGrid( context.getStraightResolution());
        setEnabled( context.isAdaptive());
        notifyChanged();
    }

    @Override
    public void dispose()
    {
        if( tempoValue.isObservable()) {
            tempoValue.removeListener( tempoListener);
        }
        if( subdivisionValue.isObservable()) {
            subdivisionValue.removeListener( subdivisionListener);
        }

        super.dispose();
    }


    @Override
    public MeterSource createState()
    {
        return new DefaultMeterSource( null);
    }

    /**
     * The position is ignored, so subdivision, tempo and offset are uniform along the time axis.
     * The casts require the sources to hold Integer and Double values, else a ClassCastException
     * is thrown.
     */
    @Override
    public int subdivisionAt( final double pos)
    {
        return (Integer) subdivisionValue.getValue();
    }

    @Override
    public double tempoAt( final double pos)
    {
        return (Double) tempoValue.getValue();
    }

    @Override
    public int offsetAt( final double pos)
    {
        return (Integer) offsetValue.getValue();
    }

    /**
     * Reports the measure, beat and tick lines between start and end to the visitor.
     */
    @Override
    public void drawRange( GridVisitor visitor, double start, double end)
    {
        assert AssertUtil2.check( start < end);

        visitor.startRange(this, start, end);

        final GridContext context = getContext();
        final int count = subdivisionCount();
        final int subdivision = SubdivisionTable.stepCount( count);
        final int[] pattern = SubdivisionTable.accentPattern( count);
        final int noteValue = SubdivisionTable.noteValue( count);
        final int ticksPerStep = SubdivisionTable.ticksPerStep( count);

        // bars converts positions to step indices. With a noteValue of 8, bars is 2.0 and beats is
        // 0.5, so step index x lies at orig + 0.5 * x.
        final double bars = noteValue / 4.0;
        final double beats = 1.0 / bars;
        // tempoNow() serves as the origin of the drawn steps. start and end are shifted by it and
        // scaled by bars into the step indices first and last.
        final double orig = tempoNow();
        final double mStart = start - orig;
        final double mEnd = end - orig;
        final double first = mStart * bars;
        final double last = mEnd * bars;

        final int tpq = context.getTimeBase();
        final int div0 = divisionTicks( tpq);

        final QuantizeSubdivision rate = context.getQuantize();
        final double rateV = rateFactor(rate);
        final double w0 = rateStep( tpq, rate); // full tick
        final double b0 = unitValue( GridUnit.BEAT);
        final double s0 = unitValue( GridUnit.SUBMEASURE);
        final double m0 = unitValue( GridUnit.MEASURE);


        // A non-adaptive context uses the quantize-rate step w0 to decide which kinds of line
        // appear; an adaptive one relies only on isUnitVisible. bx becomes w0 when w0 lies
        // strictly between the beat and measure sizes, so the beat test passes there; otherwise
        // beats need w0 to be at most the beat size.
        final boolean showTempo = !context.isAdaptive();
        final boolean coarse = isCoarse( w0, minimumStep());
        final double bx = ( showTempo && w0 < m0 && w0 > b0) ? w0 : b0;
        final int meterStep = visitor.strideOf( this);

        final boolean showSubTicks = ( !showTempo || ( w0 <= s0))
                && isUnitVisible( GridUnit.SUBMEASURE);
        final boolean showBeats = ( !showTempo || ( w0 <= bx))
                && isUnitVisible( GridUnit.BEAT);
        final boolean showTicks = ( showTempo && coarse)
                || isUnitVisible( GridUnit.TICK);
        final boolean showRemainder = !showTempo
                && isUnitVisible( GridUnit.REMAINDER);


        // unit is the number of sub-tick slots per step. In remainder mode it is scaled by
        // divisor, the count of remainder units per tick, and truncated to a whole number. In
        // non-adaptive mode divisor is the count of rate steps per tick; otherwise divisor is 1.
        final double tickUnit = unitValue( GridUnit.TICK);
        double unit = ( showTempo && coarse)
                ? ( div0 / ( noteValue * rateV))
                : ( ticksPerStep / noteValue);

        long divisor;
        if( showRemainder)
        {
            divisor = Math.round( tickUnit / unitValue( GridUnit.REMAINDER));
            unit = ( int)( unit * divisor);
        }
        else if( showTempo)
        {
            divisor = Math.round( tickUnit / w0);
        }
        else
        {
            divisor = 1L;
        }

        // map each tick to accent
        final boolean[] isBeat = new boolean[ subdivision];
        // Marks the first step of each accent group, since pattern holds group lengths. For
        // example, {3, 2, 2} over 7 steps sets indices 0, 3 and 5; the running index after the
        // last group (7) is out of range and skipped.
        for( int i = 0, index = 0; ( i < pattern.length); i++)
        {
            if( index < subdivision)
            {
                isBeat[ index] = true;
            }
            index += pattern[ i];
        }

        // With no finer kind of line shown, x counts whole measures, from floor(first /
        // subdivision) up to but not including ceil(last / subdivision). Only every meterStep-th
        // measure is reported, and every (meterStep * 4)-th is flagged strong.
        if( !( showSubTicks || showBeats || showTicks))
        {
            // only measure lines are drawn
            offsetNow();
            final int len = (int)Math.floor( first / subdivision);
            final int lend = (int) Math.ceil(last / subdivision);
            for ( int x = len; x < lend; x++)
            {
                double tick = orig + beats * x * subdivision;

                if( ( meterStep == 1) || ( ( x % meterStep) == 0))
                {
                    visitor.tickAt( this, tick, ( ( x % ( meterStep * 4)) == 0));
                }
            }
        }
        else
        {
            // Otherwise x counts single steps across the range. Each step is classified as a
            // downbeat, an accent or a weak step, and optional sub-ticks follow it.
            int len = (int) Math.ceil( last);

            final int startOffset = (Integer) offsetValue.getValue();
            double offset0 = 0;
            int beat = 0;
            for( int x = (int)Math.floor( first); x < len; x++)
            {
                // This is a non-negative modulo, since Java's % keeps the sign. With subdivision
                // 4, x = -1 gives index 3 and x = -4 gives 0.
                final int index = ( x >= 0) ? ( x % subdivision)
                        : ( ( subdivision - ( ( -x) % subdivision))
                        % subdivision);

                final int bar = x / subdivision + startOffset;
                final boolean downbeat = index == 0;
                final boolean isBeatTick = isBeat[index];
                beat = downbeat ? index: beat;

                // beat changes only on a downbeat, where index is 0, so tickDelta is index * unit
                // and offset0 is minus its fractional part. With unit 2.5, index 1 gives tickDelta
                // 2.5 and offset0 -0.5, and index 2 gives 5.0 and 0.
                double tickDelta = ( index - beat) * unit;
                offset0 = (int)tickDelta - tickDelta;

                final double pos = orig + beats * x;
                if( downbeat)
                {
                    // Measure lines are thinned by meterStep, counted from the offset bar, in the
                    // same way as in the measure-only branch.
                    if(( meterStep == 1) || ( ( bar - startOffset) % meterStep) == 0)
                    {
                        visitor.tickAt( this, pos, ( ( bar - startOffset) % ( meterStep * 4)) == 0);
                    }
                }
                else if( isBeatTick)
                {
                    if( showSubTicks)
                    {
                        visitor.beatAt( this, pos);
                    }
                }
                else if( showBeats && ( !showTempo || ( ( offset0 == 0))))
                {
                    // In non-adaptive mode, weak lines appear only where offset0 is 0, that is,
                    // where the step falls on a whole unit.
                    visitor.weakAt( this, pos);
                }

                if( showTicks)
                {
                    // sincrx is the distance between sub-ticks: one step split into unit slots. tt
                    // starts at the slot containing start, shifted by offset0, but at slot 1 or
                    // later, so the step line itself is not drawn again. Slots continue while
                    // below unit and stop past end.
                    double sincrx = beats / unit;
                    double tt = offset0 + Math.max( (int)((start - pos) / sincrx), 1);

                    while( tt < unit)
                    {
                        double p = pos + tt * sincrx;
                        if( p > end)
                        {
                            break;
                        }
                        // Sub-ticks are strong only in adaptive mode, on slots where tt is a
                        // multiple of divisor.
                        visitor.subTickAt( this, p, !showTempo && ( ( tt % divisor) == 0));
                        tt += 1.0;
                    }
                }

            }
        }
        visitor.endRange(this);
    }

    /**
     * With hasGrid, the default grid is reused, wrapped with the span when tickSpan is non-zero.
     * Without it, the step is 4 * hl / (beatUnit * factor), where hl snaps the factor down to 4, 2
     * or 1. For example, beat unit 4 and factor 3 give hl 2 and a step of 8 / 12, about 0.667;
     * factor 1 gives 1.0.
     */
    @Override
    public final CrossingSource gridFor(MeterInfo meter, QuantizeSubdivision quantize, double tickSpan, boolean hasGrid)
    {
        if (hasGrid)
        {
            if (tickSpan == 0)
                return defaultGrid;
            return new CompositeFilter(defaultGrid.getStep(), tickSpan);
        }
        else
        {
            final int width = meter.getBeatUnit();
            final double sp = quantize.factor();
            final double hl = (sp >= 4.0) ? 4.0 : (sp >= 2.0) ? 2.0 : 1.0;
            final double unit = 4.0 * hl / (width * sp);
            if (tickSpan == 0)
                return new FixedStepGrid(unit);
            else
                return new CompositeFilter(unit, tickSpan);
        }
    }

    /**
     * Uses the same step formula as gridFor. time is ignored, so the spacing is the same
     * everywhere.
     */
    @Override
    public double gridSpacing(GridRequest params, double time)
    {
        if (params.usesDefaultGrid())
            return defaultGrid.getStep();
        final int width = params.getMeter().getBeatUnit();
        final double sp = params.getQuantize().factor();
        final double hl = sp >= 4.0 ? 4.0 : (sp >= 2.0) ? 2.0 : 1.0;
        return 4.0 * hl / (width * sp);
    }

    /**
     * Maps each unit to its grid; a unit outside the six cases falls back to defaultGrid. A null
     * unit makes the switch throw NullPointerException.
     */
    public final FixedStepGrid gridForUnit(GridUnit gridUnit)
    {
        switch (gridUnit)
        {
            case SECTION:
                return sectionGrid;
            case MEASURE:
                return measureGrid;
            case SUBMEASURE:
                return submeasureGrid;
            case BEAT:
                return beatGrid;
            case TICK:
                return tickGrid;
            case REMAINDER:
                return remainderGrid;
        }
        return defaultGrid;
    }

    /**
     * The methods without a unit use defaultGrid, and those with a unit use that unit's grid.
     * Their results therefore shift whenever refreshGrids replaces defaultGrid.
     */
    @Override
    public boolean isGridAligned(double time)
    {
        return defaultGrid.isAligned( time);
    }

    @Override
    public double gridFloor(double pos)
    {
        return defaultGrid.floor( pos);
    }

    @Override
    public final double gridValueAt(double pos, GridUnit gridUnit)
    {
        return gridForUnit(gridUnit).floor(pos);
    }

    @Override
    public double gridCeil(double pos)
    {
        return defaultGrid.ceil( pos);
    }

    @Override
    public final double gridCeilAt(double pos, GridUnit gridUnit)
    {
        return gridForUnit(gridUnit).ceil(pos);
    }

    @Override
    public double gridNext(double pos)
    {
        return defaultGrid.next( pos);
    }

    @Override
    public double gridNextAt(double pos, GridUnit gridUnit)
    {
        return gridForUnit(gridUnit).next( pos);
    }

    @Override
    public double gridPrevious(double pos)
    {
        return defaultGrid.previous( pos);
    }

    @Override
    public final double gridPreviousAt(double pos, GridUnit gridUnit)
    {
        return gridForUnit(gridUnit).previous( pos);
    }

    @Override
    public double gridRound(double pos)
    {
        return defaultGrid.round( pos);
    }

    @Override
    public final double gridRoundAt(double pos, GridUnit gridUnit)
    {
        return gridForUnit(gridUnit).round( pos);
    }

    /**
     * These read and unbox the source values on every call, so they see changes even without a
     * listener.
     */
    public int subdivisionCount()
    {
        return (Integer) subdivisionValue.getValue();
    }

    public double tempoNow()
    {
        return (Double) tempoValue.getValue();
    }

    public int offsetNow()
    {
        return (Integer) offsetValue.getValue();
    }

    /**
     * A non-adaptive context uses the grid built from the quantize rate in applyRate. An adaptive
     * one follows the unit that unitFor picks at the current zoom.
     */
    public FixedStepGrid activeGrid()
    {
        if( !getContext().isAdaptive())
        {
            return subdivisionGrid;
        }
        return gridForCurrentUnit();
    }

    /**
     * Any unit other than the five tested, SECTION included, falls through to sectionGrid.
     */
    public FixedStepGrid gridForCurrentUnit()
    {
        GridUnit gv = currentUnit();
        if( gv.equals( GridUnit.TICK))
        {
            return tickGrid;
        }
        if( gv.equals( GridUnit.REMAINDER))
        {
            return remainderGrid;
        }
        if( gv.equals( GridUnit.BEAT))
        {
            return beatGrid;
        }
        if( gv.equals( GridUnit.SUBMEASURE))
        {
            return submeasureGrid;
        }
        if( gv.equals( GridUnit.MEASURE))
        {
            return measureGrid;
        }
        return sectionGrid;
    }

    public GridUnit currentUnit()
    {
        return unitFor( currentZoom(), subdivisionCount(), tempoNow());
    }

    /**
     * Picks the finest grid unit that still fits at the given zoom.
     */
    public static GridUnit unitFor( final double tick, final int tpq, final double bpm)
    {
        // Checks from the beat upward: BEAT; then SUBMEASURE, but only if it is smaller than a
        // measure; then MEASURE; else SECTION. MEASURE and SECTION return at once. Only BEAT or
        // SUBMEASURE can be refined to TICK, when the tick fits and is smaller, and TICK in turn
        // to REMAINDER under the same test. For example, a fitting beat and a fitting smaller
        // tick, with a remainder that fitsUnit rejects, give TICK.
        final double tickUnit = unitSize( GridUnit.TICK, tick, tpq, bpm);
        final double beatUnit = unitSize( GridUnit.BEAT, tick, tpq, bpm);
        final double subMeasureUnit = unitSize( GridUnit.SUBMEASURE, tick, tpq, bpm);
        final double measureUnit = unitSize( GridUnit.MEASURE, tick, tpq, bpm);

        GridUnit unit;
        if( fitsUnit( beatUnit, minimumUnitSize( GridUnit.BEAT), tick))
        {
            unit = GridUnit.BEAT;
        }
        else if( ( subMeasureUnit < measureUnit)
            && ( fitsUnit( subMeasureUnit, minimumUnitSize( GridUnit.SUBMEASURE), tick)))
        {
            unit = GridUnit.SUBMEASURE;
        }
        else if( fitsUnit( measureUnit, minimumUnitSize( GridUnit.MEASURE), tick))
        {
            return GridUnit.MEASURE;
        }
        else
        {
            return GridUnit.SECTION;
        }

        if( fitsUnit( tickUnit, minimumUnitSize( GridUnit.TICK), tick)
            && ( tickUnit < unitSize( unit, tick, tpq, bpm)))
        {
            unit = GridUnit.TICK;

            final double tickUnit2 = unitSize( GridUnit.REMAINDER, tick, tpq, bpm);
            if( ( tickUnit2 < tickUnit)
                    && ( fitsUnit( tickUnit2, minimumUnitSize( GridUnit.REMAINDER), tick)))
            {
                unit = GridUnit.REMAINDER;
            }
        }
        return unit;
    }

    @Override
    public double currentBeatAt( final double pos)
    {
        return currentBeat();
    }

    @Override
    public double currentBeat()
    {
        return activeGrid().getStep();
    }

    public int tickIndexAt( final double tick)
    {
        // Picks the unit for the argument used as zoom and takes that unit's size. It then divides
        // that size by the tick size at the current zoom and truncates the result to int.
        final int tpq = subdivisionCount();
        final double sanitizedTick = tempoNow();
        return ( int) toTickIndex( unitSize( unitFor( tick, tpq, sanitizedTick), tick, tpq, sanitizedTick));
    }

    public int pixelOffset()
    {
        // The offset is counted in BASE_UNIT, converted to pixels at the current zoom and rounded.
        return offsetFor( GridBase.BASE_UNIT, currentZoom(),
                subdivisionCount(), tempoNow());
    }

    @Override
    public double unitValueAt(GridUnit gridUnit, double time)
    {
        return unitValue(gridUnit);
    }

    public double unitValue( final GridUnit gridUnit)
    {
        return unitSize( gridUnit, currentZoom(), subdivisionCount(), tempoNow());
    }

    public void refreshGrids()
    {
        // Steps are rebuilt before defaultGrid is chosen, so the chosen grid already carries its
        // current step. Listeners are notified both in rebuildGrids and here.
        rebuildGrids();
        defaultGrid = activeGrid();
        notifyChanged();
    }

    private void rebuildGrids()
    {
        sectionGrid.setStep( unitValue( GridUnit.SECTION));
        measureGrid.setStep( unitValue( GridUnit.MEASURE));
        submeasureGrid.setStep( unitValue( GridUnit.SUBMEASURE));
        beatGrid.setStep( unitValue( GridUnit.BEAT));
        tickGrid.setStep( unitValue( GridUnit.TICK));
        remainderGrid.setStep( unitValue( GridUnit.REMAINDER));
        notifyChanged();
    }

    @Override
    public void setPosition( final double tick)
    {
        // Stores the index on the context, then recomputes every grid and defaultGrid.
        final int index = tickIndexAt( tick);
        getContext().setTickIndex( index);

        refreshGrids();
    }


    @Override
    public void setSubdivision( int value)
    {
        // Keeps the context's quantize rate and changes only the time base; setRate does the
        // reverse. Both end in applyRate.
        applyRate( value, getContext().getQuantize());
    }

    @Override
    public void setStraightGrid( int value)
    {
        overrideGrid = new FixedStepGrid(rateStep( value, QuantizeSubdivision.STRAIGHT));
        refreshGrids();
    }

    @Override
    public void setEnabled( boolean enabled)
    {
        // The flag is not stored. activeGrid reads isAdaptive from the context, so this call only
        // recomputes the grids.
        refreshGrids();
    }

    @Override
    public void setRate( final QuantizeSubdivision rate)
    {
        applyRate( getContext().getTimeBase(), rate);
    }

    public void applyRate( int timeBase, final QuantizeSubdivision rate)
    {
        final double unit = rateStep( timeBase, rate);
        // Replaces subdivisionGrid and refreshes, so a non-adaptive context's defaultGrid switches
        // to the new step at once.
        subdivisionGrid = new FixedStepGrid( unit);
        refreshGrids();
    }

    private EventHandler subdivisionListener = new OccurrenceListener( this);
    private EventHandler tempoListener = new TempoWatcher( this);
    private final Listenable subdivisionValue;
    private final ObjectCollectionSource tempoValue;
    private final Listenable offsetValue;
    private final Listenable scaleValue;

    /**
     * The grid that the plain grid queries use. It is null until the first refreshGrids, which the
     * constructor performs.
     */
    private FixedStepGrid defaultGrid;
    private FixedStepGrid subdivisionGrid;
    private FixedStepGrid overrideGrid;

    /**
     * These are final and reused: rebuildGrids changes only their steps, so gridForUnit returns
     * the same objects across refreshes.
     */
    private final FixedStepGrid sectionGrid = new FixedStepGrid();
    private final FixedStepGrid measureGrid = new FixedStepGrid();
    private final FixedStepGrid submeasureGrid = new FixedStepGrid();
    private final FixedStepGrid beatGrid = new FixedStepGrid();
    private final FixedStepGrid tickGrid = new FixedStepGrid();
    private final FixedStepGrid remainderGrid = new FixedStepGrid();

    /** The source of the grid's offset (its origin in ticks). */
    public Listenable offsetValue()
    {
        return offsetValue;
    }

    /** The index of a grid unit among the units, coarsest first. */
    public static int unitIndex( final GridUnit gridUnit)
    {
        return gridUnit.ordinal();
    }

    /** Whether the length is a whole number of the unit at the index (at the current zoom). */
    public boolean isAligned( final double length, final int unitIndex)
    {
        // An out-of-range unitIndex throws ArrayIndexOutOfBoundsException. A zero or negative unit
        // never aligns; otherwise the quotient must lie within 1e-9 of a whole number. For
        // example, length 6 with unit 1.5 gives 4 and aligns, while unit 4 gives 1.5 and does not.
        final double unit = unitValue( GridUnit.values()[ unitIndex]);
        if( unit <= 0.0) {
            return false;
        }
        final double units = length / unit;
        return Math.abs( units - Math.rint( units)) < 1e-9;
    }

    /** The number of ticks a size in pixels spans at the current zoom. */
    private double toTickIndex( final double size)
    {
        return size / unitSize( GridUnit.TICK, currentZoom(), subdivisionCount(), tempoNow());
    }

    /** The grid's offset in pixels at the zoom: its offset, counted in the unit, times the unit's size. */
    private int offsetFor( final GridUnit unit, final double zoom, final int tpq, final double tempo)
    {
        return ( int) Math.round( offsetNow() * unitSize( unit, zoom, tpq, tempo));
    }
}
