/*
 * Abstract timeline element whose interface accessors delegate to one of two objects. The
 * get*Type, getDevice2, getCellWidget, getPeer* and getClip2 methods answer the shared
 * TimelineStyle.INSTANCE. The as*() methods and clone answer getNode(), which is this element
 * resolved through that same style. As a result every element shares one style object, and all
 * node-facing views pass through resolve.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.ChannelWidget;
import unnamed.ChannelWidgetType;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.LaneElement;
import unnamed.LaneElementType;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.TimelineElementInterface;
import unnamed.TimelineElementType;

public abstract class TimelineElementBase
    extends TimelineElement
    implements TimelineElementInterface {
    protected TimelineElementBase() {
    }

    public TimelineNode getNode() {
        // Casts this element to TimelineNode, so a concrete subclass that is not a TimelineNode
        // throws ClassCastException; the result of resolve is cast back to TimelineNode.
        return (TimelineNode) TimelineStyle.INSTANCE.resolve(
            (Context2) (TimelineNode) this
        );
    }

    public TimelineStyle getStyle() {
        // Every element answers the same singleton style.
        return TimelineStyle.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        // No checks are added beyond the superclass's.
        super.checkInvariants();
    }

    /**
     * Final and empty, so subclasses cannot attach activation work through this method.
     */
    protected final void onActivate() {
    }

    @Override
    public TimelineElementType getTimelineWidget2Type() {
        return getStyle();
    }

    @Override
    public TimelineElement asTimelineWidget2() {
        return getNode();
    }

    @Override
    public Device2 getDevice2() {
        return getStyle();
    }

    @Override
    public Context2 asContext2() {
        return getNode();
    }

    @Override
    public LaneElementType getLaneElementType() {
        return getStyle();
    }

    @Override
    public LaneElement asLaneElement() {
        return getNode();
    }

    @Override
    public ChannelWidgetType getChannelWidgetType() {
        return getStyle();
    }

    @Override
    public ChannelWidget asChannelWidget() {
        return getNode();
    }

    @Override
    public CellWidget getCellWidget() {
        return getStyle();
    }

    @Override
    public AbstractTimelineBase asAbstractTimelineBase() {
        return getNode();
    }

    @Override
    public PeerBounds getPeerBounds() {
        return getStyle();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return getNode();
    }

    @Override
    public PeerInput getPeerInput() {
        return getStyle();
    }

    @Override
    public Component asComponent() {
        return getNode();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return getStyle();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return getNode();
    }

    @Override
    public Group asGroup() {
        return getNode();
    }

    @Override
    public Clip2 getClip2() {
        return getStyle();
    }

    @Override
    public Object clone() {
        // Answers getNode() like the as*() accessors; no copy is made.
        return getNode();
    }

}
