package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.SimpleTimelineLaneAccess;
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

/**
 * Abstract base for a simple timeline lane. Each type getter returns the SimpleTimelineLaneType
 * singleton through getType, and each view getter returns this object cast to SimpleTimelineLane
 * through asModel. Because asModel casts this, a concrete subclass must itself be a
 * SimpleTimelineLane, or every view getter throws at run time.
 */
public abstract class TimelineWidgetBase2 extends ChannelListWidgetBase implements SimpleTimelineLaneAccess {
    protected TimelineWidgetBase2() {
    }

    public SimpleTimelineLaneType getType() {
        return SimpleTimelineLaneType.INSTANCE;
    }

    public SimpleTimelineLane asModel() {
        // The Java cast runs first and throws ClassCastException unless this is a
        // SimpleTimelineLane; the type object's cast then receives the result.
        return (SimpleTimelineLane) SimpleTimelineLaneType.INSTANCE.cast((com.drarovan.ramona.core.Context2) (SimpleTimelineLane) this);
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public ChannelListWidgetBaseType getChannelListWidgetBaseType() {
        return getType();
    }

    @Override
    public ChannelListWidgetBase asChannelListWidgetBase() {
        // All as... overrides in this class delegate to asModel, so changing asModel changes every
        // view at once.
        return asModel();
    }

    @Override
    public Device2 getDevice2Type() {
        return getType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext2() {
        return asModel();
    }

    @Override
    public CellWidget getCellWidgetType() {
        return getType();
    }

    @Override
    public AbstractTimelineBase asAbstractTimelineBase() {
        return asModel();
    }

    @Override
    public PeerBounds getPeerBoundsType() {
        return getType();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return asModel();
    }

    @Override
    public PeerInput getPeerInputType() {
        return getType();
    }

    @Override
    public Component asComponent() {
        return asModel();
    }

    @Override
    public PeerTiming getPeerTimingType() {
        return getType();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return asModel();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return asModel();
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
        // Does not call super.clone(); it returns whatever asModel returns.
        return asModel();
    }
}
