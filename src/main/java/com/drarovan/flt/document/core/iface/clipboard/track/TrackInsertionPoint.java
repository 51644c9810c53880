/*
 * Base for points where tracks are inserted into a group. A point has a kind (main, effect or
 * master), an index, and a choice between dropping onto the track at that index or inserting
 * between tracks. The constructor asserts that the index fits the group when the point is made.
 * The group can change later, so getIndex, isIndexInRange and getItemAtIndex check again against
 * the current counts. Equality compares the shared fields, then defers to each subclass's
 * isSameAs.
 */
package com.drarovan.flt.document.core.iface.clipboard.track;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.AssertUtil2;
import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.RoutingInfo;

public abstract class TrackInsertionPoint extends DocumentInsertionPoint
{
    protected final GroupTrack group;
    protected final RoutingInfo kind;
    private final int index;
    private final boolean dropOnto;
    private final boolean insertBeforeIfNoDrop;

    protected TrackInsertionPoint(GroupTrack group, RoutingInfo kind, int insertIndex, boolean shouldDropOnto, boolean shouldInsertBeforeIfCantDropOnto, ClipItem contents)
    {
        super(contents);
        assert AssertUtil2.check(group != null);
        // Ranges by kind: a master point needs index 0 and must drop onto the track. With 3 main
        // tracks, a drop point allows 0 to 2 and a between point allows 0 to 3.
        assert AssertUtil2.check(!group.isVisible());
        assert AssertUtil2.check((kind == RoutingInfo.MASTER_TRACK) ? ((insertIndex == 0) && shouldDropOnto) : true);
        assert AssertUtil2.check((kind == RoutingInfo.MAIN_TRACK && shouldDropOnto) ? ((insertIndex >= 0) && insertIndex < group.getMainTrackCount()) : true);
        assert AssertUtil2.check((kind == RoutingInfo.MAIN_TRACK && !shouldDropOnto) ? ((insertIndex >= 0) && insertIndex <= group.getMainTrackCount()) : true);
        assert AssertUtil2.check((kind == RoutingInfo.EFFECT_TRACK && shouldDropOnto) ? ((insertIndex >= 0) && insertIndex < group.getEffectTrackCount()) : true);
        assert AssertUtil2.check((kind == RoutingInfo.EFFECT_TRACK && !shouldDropOnto) ? ((insertIndex >= 0) && insertIndex <= group.getEffectTrackCount()) : true);
        this.group = group;
        this.kind = kind;
        this.index = insertIndex;
        this.dropOnto = shouldDropOnto;
        this.insertBeforeIfNoDrop = shouldInsertBeforeIfCantDropOnto;
    }

    @Override
    public Class getType()
    {
        // Each subclass's doInsert casts the session to this type.
        return TrackInsertionPointVisitor.class;
    }

    @Override
    protected boolean sameAs(Element2 from)
    {
        TrackInsertionPoint other = (TrackInsertionPoint) from;
        // The group is compared by identity, and the index as stored rather than clamped by
        // getIndex.
        if ((this.group == other.group && this.kind == other.kind && this.dropOnto == other.dropOnto && this.insertBeforeIfNoDrop == other.insertBeforeIfNoDrop && this.index == other.index)) {
            return isSameAs(other);
        }
        return false;
    }

    protected abstract boolean isSameAs(TrackInsertionPoint trackInsertionPoint);

    @Override
    public ProjectDocument getDocument()
    {
        return group.getDocument();
    }

    public GroupTrack getGroup()
    {
        return group;
    }

    public RoutingInfo getKind()
    {
        return kind;
    }

    public int getIndex()
    {
        // Clamps a stored index that is past the current count. For example, a between point at
        // main index 5 in a group now holding 3 main tracks gives 3. Master points and drop points
        // still in range return the index as stored.
        if (!isIndexInRange()) {
            if (kind == RoutingInfo.MAIN_TRACK) {
                return Math.min(group.getMainTrackCount(), index);
            } else if (kind == RoutingInfo.EFFECT_TRACK) {
                return Math.min(group.getEffectTrackCount(), index);
            }
        }
        return index;

    }

    @Override
    public final boolean isOnTrack()
    {
        return isIndexInRange();
    }

    public final boolean isIndexInRange()
    {
        final boolean inRange;
        // True only for a drop point whose index still names an existing track; a master drop
        // point always counts as in range.
        if (!dropOnto) {
            inRange = false;
        } else if (kind == RoutingInfo.MAIN_TRACK && index >= group.getMainTrackCount()) {
            inRange = false;
        } else {
            inRange = !(kind == RoutingInfo.EFFECT_TRACK && index >= group.getEffectTrackCount());
        }
        return inRange;
    }

    public final boolean shouldInsertBefore()
    {
        // Asserts that this is a drop point. withKind in TrackHeaderInsertionPoint uses the result
        // to place the new point before or after the track.
        assert AssertUtil2.check(dropOnto);
        return insertBeforeIfNoDrop;
    }

    public TrackBase getItemAtIndex()
    {
        // Callers must check isIndexInRange first.
        assert AssertUtil2.check(isIndexInRange());
        if (kind == RoutingInfo.MAIN_TRACK) {
            return group.getMainTrack(index);
        }
        if (kind == RoutingInfo.EFFECT_TRACK) {
            return group.getEffectTrack(index);
        }
        assert AssertUtil2.check(kind == RoutingInfo.MASTER_TRACK);
        return group.getMasterTrack();
    }

    @Override
    protected String describe()
    {
        return "trackGroup=" + group.getName() + ",trackKind=" + kind + ",insertIndex=" + index + ",shouldDropOnto=" + dropOnto + ",shouldInsertBeforeIfCantDropOnto=" + insertBeforeIfNoDrop;
    }

    public TrackHeaderInsertionPoint toHeaderPoint()
    {
        // The contents are not carried over; the header constructor derives its own from the
        // group.
        return new TrackHeaderInsertionPoint(group, kind, index, dropOnto, insertBeforeIfNoDrop);
    }
}
