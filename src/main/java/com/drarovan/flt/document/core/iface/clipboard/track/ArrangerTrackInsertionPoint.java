/*
 * Marks a place in the arranger where tracks can be pasted. It adds a time position, a lane and a
 * destination to the group, kind and index of its base point, and carries no clip contents.
 * doInsert passes it to the session's visitArranger, and visitCountAt adds the arranger bit to the
 * base count.
 */
package com.drarovan.flt.document.core.iface.clipboard.track;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.clipboard.InsertionFlag;

import unnamed.ClipItem;
import unnamed.CrossingSource;
import unnamed.HeaderContext;
import unnamed.RoutingInfo;
import unnamed.Session;
import unnamed.Target3;
import unnamed.WarpMode2;

public class ArrangerTrackInsertionPoint extends TrackInsertionPoint
{
    private final double position;

    private final CrossingSource lane;

    private final WarpMode2 destination;

    /**
     * Builds a point that inserts between tracks rather than dropping onto one.
     */
    public ArrangerTrackInsertionPoint(double position, GroupTrack group, RoutingInfo kind, int insertIndex, CrossingSource lane, WarpMode2 destination)
    {
        this(position, group, kind, insertIndex, false, false, lane, destination);
    }

    public ArrangerTrackInsertionPoint(double position, GroupTrack group, RoutingInfo kind, int insertIndex, boolean shouldDropOnto, boolean shouldInsertBeforeIfCantDropOnto, CrossingSource lane, WarpMode2 destination)
    {
        super(group, kind, insertIndex, shouldDropOnto, shouldInsertBeforeIfCantDropOnto, (ClipItem) null);
        this.position = position;
        this.lane = lane;
        this.destination = destination;
    }

    /**
     * Takes the base class's count for the visitor and sets the ARRANGER bit on it, whatever flags
     * came in.
     */
    public int computeTrackFlags(TrackInsertionPointVisitor visitor, int flags)
    {
        return super.visitCountAt(visitor, flags) | InsertionFlag.ARRANGER.getMask();
    }

    @Override
    protected boolean isSameAs(TrackInsertionPoint from)
    {
        ArrangerTrackInsertionPoint other = (ArrangerTrackInsertionPoint) from;
        return position == other.position;
    }

    public WarpMode2 getDestination()
    {
        return destination;
    }

    public double getPosition()
    {
        return position;
    }

    public CrossingSource getLane()
    {
        return lane;
    }

    protected Target3 acceptTrack(TrackInsertionPointVisitor visitor, HeaderContext context)
    {
        return visitor.visitArranger(this, context);
    }

    @Override
    public int visitCountAt(Session session, int flags)
    {
        return computeTrackFlags((TrackInsertionPointVisitor) session, flags);
    }

    @Override
    protected Target3 doInsert(Session session, HeaderContext context)
    {
        return acceptTrack((TrackInsertionPointVisitor) session, context);
    }
}
