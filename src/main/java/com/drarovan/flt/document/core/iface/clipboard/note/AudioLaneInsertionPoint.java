/*
 * Base for insertion points that address one lane by index inside a lane container. Subclasses
 * turn an index into a lane through laneAt. The container context also finds the owning document.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;
import com.drarovan.ramona.core.Context2;

import unnamed.ClipItem;
import unnamed.Element2;

public abstract class AudioLaneInsertionPoint extends DocumentInsertionPoint
{
    private final boolean    expanded;
    protected final int laneIndex;
    private final Context2  lane;
    private final Object owner;

    protected AudioLaneInsertionPoint(Object owner, Context2 lane, int laneIndex, boolean expanded, ClipItem clipItem )
    {
        super( clipItem );
        this.owner = owner;
        this.lane = lane;
        this.laneIndex = laneIndex;
        this.expanded = expanded;
    }

    @Override
    protected boolean sameAs( Element2 elem )
    {
        AudioLaneInsertionPoint audioLaneInsertionPoint = ( AudioLaneInsertionPoint ) elem;
        // Only the container, by reference, and the index count; owner and expanded are ignored.
        return this.lane == audioLaneInsertionPoint.lane && this.laneIndex == audioLaneInsertionPoint.laneIndex;
    }

    protected abstract Context2 laneAt(int i);


    public Context2 getCurrentLane()
    {
        return laneAt( this.laneIndex );
    }

    /**
     * Index 0 has no previous lane, so the result is null.
     */
    public Context2 getPreviousLane()
    {
        if ( this.laneIndex > 0 )
        {
            return laneAt( this.laneIndex - 1 );
        }
        return null;
    }

    @Override
    public final ProjectDocument getDocument()
    {
        // The document is looked up from the lane container context.
        return (ProjectDocument) this.lane.find(ProjectDocument.class);
    }

    public Context2 getLane()
    {
        return this.lane;
    }

    public int getLaneIndex()
    {
        return this.laneIndex;
    }

    public boolean isExpanded()
    {
        return this.expanded;
    }
}
