/*
 * Abstract document widget that answers the TimelineHost view queries with itself. Every "as..."
 * method returns this, and every "...Type" method returns the superclass's documentWidgetType().
 * Subclasses must supply the grid renderer, the conversion from a duration to a width, and the
 * zoom and scroll controller. getContext throws IllegalStateException, and clone returns the
 * renderer.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.TimelineHost;

public abstract class TimelineWidgetBase extends AbstractDocumentWidget implements TimelineHost {
    protected TimelineWidgetBase() {
    }

    protected final void lockTimeline() {
    }

    public abstract com.drarovan.flt.widget.core.timeline.renderer.GridRenderer getRenderer();

    /** The width in pixels of a duration at the timeline's zoom. */
    public abstract double durationToWidth(double duration);

    /** The controller that zooms and scrolls the timeline. */
    public abstract unnamed.Controllable createController();

    // An abstract type has no type descriptor of its own.
    public Object getContext() {
        // Any subclass that keeps this version throws IllegalStateException whenever getContext is
        // called.
        throw new IllegalStateException();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    /**
     * The override only delegates. Because every type query goes through this method, a subclass
     * overriding it changes all of their answers together.
     */
    @Override
    public DetailEditorTitleAreaWidget documentWidgetType() {
        return super.documentWidgetType();
    }

    @Override
    public AbstractDocumentWidget asDocumentWidget() {
        // The view is this object itself, with no cast or lookup, unlike the other base classes in
        // this package.
        return this;
    }

    @Override
    public Device2 contextType() {
        // Each type query returns documentWidgetType(), so DetailEditorTitleAreaWidget must be a
        // subtype of every declared return type.
        return this.documentWidgetType();
    }

    @Override
    public Context2 asContext() {
        return this;
    }

    @Override
    public CellWidget timelineBaseType() {
        return this.documentWidgetType();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return this;
    }

    @Override
    public PeerBounds editorBoundsType() {
        return this.documentWidgetType();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return this;
    }

    @Override
    public PeerInput componentType() {
        return this.documentWidgetType();
    }

    @Override
    public Component asComponent() {
        return this;
    }

    @Override
    public PeerTiming editorDelegateType() {
        return this.documentWidgetType();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return this;
    }

    @Override
    public Group asGroup() {
        return this;
    }

    @Override
    public Clip2 groupType() {
        return this.documentWidgetType();
    }

    @Override
    public Object clone() {
        // clone returns the renderer, an object of another type, rather than a copy of the widget.
        return this.getRenderer();
    }
}
