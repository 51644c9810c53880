/*
 * Abstract base that answers every type getter and every view getter of its many interfaces from
 * two sources. getType returns the OnsetLaneType singleton for all type getters, and getOnsetLane
 * returns this object cast to OnsetLane for all view getters. Because getOnsetLane casts this, a
 * concrete subclass must itself be an OnsetLane, or the cast fails at run time. checkInvariants
 * adds no checks of its own.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.OnsetLaneAccess;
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

public abstract class TimelineItemBase3 extends TimelineContentWidget implements OnsetLaneAccess {
    protected TimelineItemBase3() {
    }

    public OnsetLaneType getType() {
        // One shared type object serves all instances.
        return OnsetLaneType.INSTANCE;
    }

    public OnsetLane getOnsetLane() {
        // The Java cast runs first and throws ClassCastException unless this is an OnsetLane; only
        // then is the result passed to the type object's cast.
        return (OnsetLane) OnsetLaneType.INSTANCE.cast((com.drarovan.ramona.core.Context2) (OnsetLane) this);
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public TimelineContentWidgetType getTimelineContentWidgetType() {
        // Every get...Type override below delegates to getType, so changing getType changes the
        // answer for all interfaces at once.
        return getType();
    }

    @Override
    public TimelineContentWidget asTimelineContentWidget() {
        // Every as... override below delegates to getOnsetLane, so each view is reached through
        // the same cast.
        return getOnsetLane();
    }

    @Override
    public Device2 getDevice2Type() {
        return getType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext2() {
        return getOnsetLane();
    }

    @Override
    public AudioNoteSequenceWidget getAudioNoteSequenceWidgetType() {
        return getType();
    }

    @Override
    public TimelineLaneCore asNoteTimelineEditor() {
        return getOnsetLane();
    }

    @Override
    public NoteLaneType getNoteLaneType() {
        return getType();
    }

    @Override
    public NoteDeleter asNoteLane() {
        return getOnsetLane();
    }

    @Override
    public ParameterWidgetBase getParameterWidgetBaseType() {
        return getType();
    }

    @Override
    public AbstractNoteTimeline asAbstractNoteTimeline() {
        return getOnsetLane();
    }

    @Override
    public NoteOrClipSequenceWidget getNoteOrClipSequenceWidgetType() {
        return getType();
    }

    @Override
    public ClipContext asClipContext() {
        return getOnsetLane();
    }

    @Override
    public ValueEventSequenceWidgetType getValueEventSequenceWidgetType() {
        return getType();
    }

    @Override
    public AutomationLaneBase asAutomationLaneBase() {
        return getOnsetLane();
    }

    @Override
    public AbstractTimelineWidget4Type getAbstractTimelineWidget4Type() {
        return getType();
    }

    @Override
    public AbstractTimelineWidget4 asAbstractTimelineWidget4() {
        return getOnsetLane();
    }

    @Override
    public TimelineWidget2Type getTimelineWidget2Type() {
        return getType();
    }

    @Override
    public TimelineWidget2 asTimelineWidget2() {
        return getOnsetLane();
    }

    @Override
    public CellWidget getCellWidgetType() {
        return getType();
    }

    @Override
    public AbstractTimelineBase asAbstractTimelineBase() {
        return getOnsetLane();
    }

    @Override
    public PeerBounds getPeerBoundsType() {
        return getType();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return getOnsetLane();
    }

    @Override
    public PeerInput getPeerInputType() {
        return getType();
    }

    @Override
    public Component asComponent() {
        return getOnsetLane();
    }

    @Override
    public PeerTiming getPeerTimingType() {
        return getType();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return getOnsetLane();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return getOnsetLane();
    }

    @Override
    public Clip2 getClip2Type() {
        return getType();
    }

    /**
     * Empty and final, so subclasses cannot hook any work in here.
     */
    protected final void initHook() {
    }

    @Override
    public Object clone() {
        // Does not call super.clone(); it returns whatever getOnsetLane returns.
        return getOnsetLane();
    }
}
