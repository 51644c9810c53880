/*
 * Abstract base for a note track header. It answers every type getter and every view getter of its
 * interfaces from two methods: getType returns the NoteTrackHeaderWidget.INSTANCE5 singleton, and
 * getModel returns this object cast to NoteTrackHeader. Because getModel casts this, a concrete
 * subclass must itself be a NoteTrackHeader, or the cast fails at run time.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.TimelineHeader;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.NoteTrackHeaderAccess;
import unnamed.EditorDelegate;
import unnamed.PeerTiming;
import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.EditorBounds;
import unnamed.PeerBounds;
import unnamed.Component;
import unnamed.PeerInput;
import unnamed.Device2;
import unnamed.Clip2;

public abstract class TimelineNodeBase2 extends TrackTimelineHeader implements NoteTrackHeaderAccess {
    protected TimelineNodeBase2() {
    }

    public NoteTrackHeaderWidget getType() {
        // One shared type object, returned by every get...Type override below.
        return NoteTrackHeaderWidget.INSTANCE5;
    }

    public NoteTrackHeader getModel() {
        // The Java cast to NoteTrackHeader runs first and throws ClassCastException for any other
        // subclass; the type object's cast then receives the result.
        return (NoteTrackHeader) NoteTrackHeaderWidget.INSTANCE5.cast((com.drarovan.ramona.core.Context2) (NoteTrackHeader) this);
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public TrackTimelineHeaderWidget getTrackTimelineHeaderWidgetType() {
        return getType();
    }

    @Override
    public TrackTimelineHeader asTrackTimelineHeader() {
        // Every as... override in this class delegates to getModel, so all views are reached
        // through the same cast.
        return getModel();
    }

    @Override
    public Device2 getDevice2Type() {
        return getType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext2() {
        return getModel();
    }

    @Override
    public TimelineHeaderWidget getTimelineHeaderWidgetType() {
        return getType();
    }

    @Override
    public TimelineHeader asTimelineHeader() {
        return getModel();
    }

    @Override
    public SplitToolType getSplitToolType() {
        return getType();
    }

    @Override
    public SplitTool asSplitTool() {
        return getModel();
    }

    @Override
    public TimelineWidget2Type getTimelineWidget2Type() {
        return getType();
    }

    @Override
    public TimelineWidget2 asTimelineWidget2() {
        return getModel();
    }

    @Override
    public CellWidget getCellWidgetType() {
        return getType();
    }

    @Override
    public AbstractTimelineBase asAbstractTimelineBase() {
        return getModel();
    }

    @Override
    public PeerBounds getPeerBoundsType() {
        return getType();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return getModel();
    }

    @Override
    public PeerInput getPeerInputType() {
        return getType();
    }

    @Override
    public Component asComponent() {
        return getModel();
    }

    @Override
    public PeerTiming getPeerTimingType() {
        return getType();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return getModel();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return getModel();
    }

    @Override
    public Clip2 getClip2Type() {
        // Like the other type getters, this answers with the single NoteTrackHeaderWidget
        // instance.
        return getType();
    }

    /**
     * Empty and final, so subclasses cannot hook any work in here.
     */
    protected final void initHook() {
    }

    @Override
    public Object clone() {
        // Does not call super.clone(); it returns whatever getModel returns.
        return getModel();
    }
}
