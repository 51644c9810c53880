package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * The timeline a points processor places a segment's points on: its entries, by channel and index,
 * within the timeline context it lies in (the root context unless another is given).
 */
public class SegmentTimeline implements TimelineContext
{
    public SegmentTimeline( final TimelineContext parent )
    {
        this.parent = parent;
    }

    /**
     * The entry at the channel and index; when there is none, a new one if create is set, else null.
     */
    public SegmentEntry insert( final int channel, final int index, final boolean create )
    {
        for ( final SegmentEntry entry : entries )
        {
            if ( entry.getChannel() == channel && entry.getIndex() == index )
            {
                return entry;
            }
        }

        if ( !create )
        {
            return null;
        }

        final SegmentEntry entry = new SegmentEntry( channel, index );
        entries.add( entry );
        return entry;
    }

    public List<SegmentEntry> getEntries()
    {
        return entries;
    }

    @Override
    public TimelineContext getParent()
    {
        return parent;
    }

    @Override
    public EditSession getEditSession()
    {
        return parent != null ? parent.getEditSession() : null;
    }

    @Override
    public ValueRange getValueRange()
    {
        return parent != null ? parent.getValueRange() : null;
    }

    @Override
    public ValueRange getViewRange()
    {
        return parent != null ? parent.getViewRange() : null;
    }

    @Override
    public Group getGroup()
    {
        return parent != null ? parent.getGroup() : null;
    }

    @Override
    public Device2 getPeerContext()
    {
        return parent != null ? parent.getPeerContext() : null;
    }

    private final TimelineContext parent;

    private final List<SegmentEntry> entries = new ArrayList<>();
}
