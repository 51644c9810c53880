package unnamed;

/**
 * One entry of a segment timeline: the channel and index it stands at, and the curve drawn there.
 */
public class SegmentEntry
{
    public SegmentEntry( final int channel, final int index )
    {
        this.channel = channel;
        this.index = index;
    }

    public int getChannel()
    {
        return channel;
    }

    public int getIndex()
    {
        return index;
    }

    public InstrumentNote getCurve()
    {
        return curve;
    }

    public void setCurve( final InstrumentNote curve )
    {
        this.curve = curve;
    }

    private final int channel;

    private final int index;

    private InstrumentNote curve;
}
