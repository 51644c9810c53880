package unnamed;

public class TimeRange implements TimeSource
{
    private final long       startTime;
    private final long       endTime;
    private final long       loopTime;
    private final TimeSource fallback;


    /**
     * Asserts start <= end <= loop, so a -1 end or loop only passes when the lower fields are also
     * -1 or smaller.
     */
    public TimeRange(final long start, final long end, final long loop, final TimeSource fallback)
    {
        assert LayoutAssertions.checkLayout(start <= end);
        assert LayoutAssertions.checkLayout(end <= loop);

        this.startTime = start;
        this.endTime = end;
        this.loopTime = loop;
        this.fallback = fallback;
    }


    public TimeRange(final long start, final long end, final long loop)
    {
        // Uses a fresh source from TimeSources as the fallback for -1 values and for wrapping.
        this(start, end, loop, TimeSources.create());
    }


    /** The range's own start time (-1 when it is taken from the fallback source). */
    public double getStart()
    {
        return this.startTime;
    }

    /** The range's own end time (-1 when it is taken from the fallback source). */
    public double getEnd()
    {
        return this.endTime;
    }

    // A time of -1 means the value is taken from the fallback source
    @Override
    public long getLoopTime(final TimeContext context)
    {
        // A value of -1 takes the loop time from the fallback; any other value is wrapped into the
        // fallback's start-to-loop window.
        if (this.loopTime == -1L)
        {
            return this.fallback.getLoopTime(context);
        }
        return this.computeAt(this.loopTime, context);
    }


    @Override
    public long getStartTime(final TimeContext context)
    {
        if (this.startTime == -1L)
        {
            return this.fallback.getStartTime(context);
        }
        return this.computeAt(this.startTime, context);
    }


    @Override
    public long getEndTime(final TimeContext context)
    {
        if (this.endTime == -1L)
        {
            return this.fallback.getEndTime(context);
        }
        return this.computeAt(this.endTime, context);
    }


    /**
     * Wraps the context position of time into the range from the fallback's start time to its loop
     * time, so results always follow the fallback's window.
     */
    private long computeAt(final long time, final TimeContext context)
    {
        return MathUtils.wrap(context.toPosition(time), this.fallback.getStartTime(context), this.fallback.getLoopTime(context));
    }
}
