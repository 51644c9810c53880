package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * Gathers the items of a tree that pass its filter. The base filter lets every item through;
 * subclasses narrow it and say how items below a group are searched.
 */
public abstract class BaseCollector extends com.drarovan.ramona.core.Group
{
    private ItemMatcher filter;
    private boolean complete;

    protected BaseCollector()
    {
    }

    protected void setFilter(final ItemMatcher filter)
    {
        this.filter = filter;
    }

    /**
     * Hook run once the filter is attached.
     */
    protected void onAttached()
    {
    }

    protected void finishInit()
    {
        complete = true;
    }

    public boolean isStateValid()
    {
        return complete && filter != null;
    }

    /**
     * Whether the collector gathers the note items rather than the audio ones.
     */
    protected boolean isNotesMode()
    {
        return false;
    }

    protected LaneFilter buildFilter()
    {
        return (x) -> x != null;
    }

    protected boolean isAcceptedGig(final Group gig)
    {
        return buildFilter().accepts(gig);
    }

    /**
     * How many items the group adds: one when it passes the filter.
     */
    protected int countMatches(final List work, final Group gig, final ItemMatcher filter)
    {
        return isAcceptedGig(gig) ? 1 : 0;
    }

    /**
     * Adds the group to the items to be gathered when it passes the filter.
     */
    protected void collectMatches(final List workList, final List toBeList, final Group gig, final ItemMatcher filter)
    {
        if (isAcceptedGig(gig))
            toBeList.add(gig);
    }
}
