package unnamed;

import com.drarovan.flt.widget.core.timeline.TimingSource;

/**
 * Type of the root of a timeline: the shared root that timeline adapters route their peer
 * accessors to, and from which the timeline core of an element is looked up.
 */
public class TimelineRoot extends TimingSource
{
    public static final TimelineRoot root = new TimelineRoot("timeline_root", 0);

    protected TimelineRoot(final String name, final int id)
    {
        super(name, id);
    }
}
