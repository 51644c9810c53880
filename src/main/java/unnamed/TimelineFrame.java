/*
 * TimeValueBase built only through create, which runs init with the format, then initValue and
 * finishInit, and asserts validity. duplicate builds a new one from the same unitFormat, and
 * computeValue pairs the position with the raw value converted by the raw time scale.
 */
package unnamed;

public class TimelineFrame extends TimeValueBase
{
    protected TimelineFrame()
    {
    }

    public static TimelineFrame create(final TimeUnitFormat timeUnitFormat)
    {
        final TimelineFrame timelineFrame = new TimelineFrame();
        timelineFrame.initFrom(timeUnitFormat);
        timelineFrame.finishInit();
        assert Asserts.check(timelineFrame.isValid());
        return timelineFrame;
    }

    protected final void initFrom(TimeUnitFormat timeUnitFormat)
    {
        super.init(timeUnitFormat);
        initValue();
    }

    public TimelineFrame duplicate()
    {
        return TimelineFrame.create(unitFormat);
    }

    @Override
    public CurveNode computeValue(double position, double rawValue, double range, PresetCollection presets)
    {
        // Only position and rawValue are used; range and presets have no effect on the result.
        return TimeAxisPoint.of(position, this.getRaw().convert(rawValue));
    }

    @Override
    public boolean isRelative()
    {
        return false;
    }

    @Override
    public RawTimeScale getRaw()
    {
        return super.getRaw();
    }
    
}
