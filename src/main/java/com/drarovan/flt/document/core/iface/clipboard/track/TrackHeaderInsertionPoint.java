package com.drarovan.flt.document.core.iface.clipboard.track;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProcessorLookup;

import unnamed.AssertUtil2;
import unnamed.ClipItem;
import unnamed.DeviceModel2;
import unnamed.HeaderContext;
import unnamed.MidiNoteTarget;
import unnamed.RoutingInfo;
import unnamed.Session;
import unnamed.Target3;

/**
 * Insertion point for the track header list of a group.
 */
public class TrackHeaderInsertionPoint extends TrackInsertionPoint
{
    public TrackHeaderInsertionPoint(GroupTrack group, RoutingInfo kind, int insertIndex, boolean shouldDropOnto, boolean shouldInsertBeforeIfCantDropOnto)
    {
        super(group, kind, insertIndex, shouldDropOnto, shouldInsertBeforeIfCantDropOnto, resolveChain(group));
    }

    private static DeviceModel2 resolveChain(GroupTrack group)
    {
        // Contents are the default device only when the group processor resolves through
        // ProcessorLookup; otherwise null.
        return ProcessorLookup.lookup((ProcessorHost) group.getProcessor()) != null ? group.getDocument().getDeviceRegistry().getDefaultDevice() : null;
    }

    public TrackHeaderInsertionPoint(GroupTrack group, RoutingInfo kind, int insertIndex)
    {
        this(group, kind, insertIndex, false, false);
    }

    public static TrackHeaderInsertionPoint forItem(TrackBase track, boolean shouldInsertBefore, ClipItem toPaste)
    {
        if (track.getParentGroup() == null) {
            // A track without a parent group is itself the group to insert into
            GroupTrack group = (GroupTrack) track;
            // Appends after the last main track of that group.
            return new TrackHeaderInsertionPoint(group, RoutingInfo.MAIN_TRACK, group.getMainTrackCount(), false, false);
        } else {
            // Drops onto the track itself, keeping its own kind and index in its parent group.
            return new TrackHeaderInsertionPoint(track.getParentGroup(), kindOf(track), indexOf(track), true, shouldInsertBefore);
        }
    }

    public TrackHeaderInsertionPoint clearKind()
    {
        return withKind(null);
    }

    /**
     * Returns a point that inserts between tracks rather than onto one, switching to the given kind if it differs.
     */
    public TrackHeaderInsertionPoint withKind(RoutingInfo kind)
    {
        assert AssertUtil2.check(kind != RoutingInfo.MASTER_TRACK);
        // Returns this unchanged when the point is already between tracks and no different kind is
        // asked for.
        if (isIndexInRange() || ((kind != null) && (kind != getKind()))) {
            RoutingInfo newKind = getKind();
            int newIndex = getIndex();
            GroupTrack group = getGroup();
            // Nothing can be inserted beside the master track, so the point moves to the end of
            // the effect tracks, or of the main tracks if there are none.
            if (getKind() == RoutingInfo.MASTER_TRACK) {
                if (group.getEffectTrackCount() > 0) {
                    newKind = RoutingInfo.EFFECT_TRACK;
                    newIndex = group.getEffectTrackCount();
                } else {
                    newKind = RoutingInfo.MAIN_TRACK;
                    newIndex = group.getMainTrackCount();
                }
            } else {
                if (shouldInsertBefore() == false) {
                    // Dropping after a track means inserting at the next index, e.g. onto track 2
                    // becomes insertion at 3.
                    newIndex += 1;
                }
            }
            // Switching kind puts main tracks at the end of the main list and effect tracks at the
            // front of the effect list.
            if ((kind != null) && (newKind != kind)) {
                if (newKind == RoutingInfo.EFFECT_TRACK) {
                    newKind = RoutingInfo.MAIN_TRACK;
                    newIndex = group.getMainTrackCount();
                } else {
                    newKind = RoutingInfo.EFFECT_TRACK;
                    newIndex = 0;
                }
                assert AssertUtil2.check(newKind == kind);
            }
            assert AssertUtil2.check(kind != null ? newKind == kind : true);
            // The result never drops onto a track.
            return new TrackHeaderInsertionPoint(group, newKind, newIndex);
        } else {
            return this;
        }
    }

    private static int indexOf(TrackBase track)
    {
        // The kinds are tested in order: main tracks, effect tracks, and otherwise the track must be
        // the master, at index 0.
        if (track.isMainTrack()) {
            return track.getParentGroup().indexOfMainTrack(track);
        }
        if (track.isEffectTrack()) {
            return track.getParentGroup().indexOfEffectTrack((MidiNoteTarget) track);
        }
        assert AssertUtil2.check(track.isMasterTrack());
        return 0;
    }

    private static RoutingInfo kindOf(TrackBase track)
    {
        if (track.isMainTrack()) {
            return RoutingInfo.MAIN_TRACK;
        }
        if (track.isEffectTrack()) {
            return RoutingInfo.EFFECT_TRACK;
        }
        assert AssertUtil2.check(track.isMasterTrack());
        return RoutingInfo.MASTER_TRACK;
    }

    @Override
    public TrackHeaderInsertionPoint toHeaderPoint()
    {
        return this;
    }

    @Override
    protected boolean isSameAs(TrackInsertionPoint trackInsertionPoint)
    {
        // Header points share nothing beyond the base fields, so the base match decides alone.
        return true;
    }

    protected Target3 acceptTrack(TrackInsertionPointVisitor visitor, HeaderContext context)
    {
        return visitor.visitHeader(this, context);
    }

    @Override
    protected Target3 doInsert(Session session, HeaderContext context)
    {
        return acceptTrack((TrackInsertionPointVisitor) session, context);
    }

    /**
     * Whether the point still lies in its group: the master point at index 0, other points at an
     * index from 0 up to the number of tracks of their kind.
     */
    public boolean isValid()
    {
        if (kind == RoutingInfo.MASTER_TRACK) {
            return getIndex() == 0;
        }
        final int count = kind == RoutingInfo.EFFECT_TRACK ? group.getEffectTrackCount() : group.getMainTrackCount();
        return getIndex() >= 0 && getIndex() <= count;
    }

    /** The track the point drops onto, whose devices a dropped device file goes to (the track at the index). */
    public TrackBase getDevice()
    {
        return getItemAtIndex();
    }

    /** The track node of the track the point drops onto (the track at the index). */
    public com.drarovan.flt.document.core.iface.TrackNode getTrack()
    {
        return ((MidiNoteTarget) getItemAtIndex()).getTrackNode();
    }

    /** The point that content of the given kind is pasted at: between the tracks of that kind (withKind). */
    public TrackHeaderInsertionPoint resolve(Object contentKind)
    {
        return withKind(contentKind instanceof RoutingInfo ? (RoutingInfo) contentKind : null);
    }
}
