/*
 * A component whose peer accessors return the VelocityRulerWidget singleton, and whose editor
 * accessors and clone return this object as that singleton resolves it to a TimelineGrid. Each
 * editor accessor goes through asTimelineGrid, which casts this to TimelineGrid before resolving,
 * so the instance must itself be a TimelineGrid.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.Component;
import unnamed.Copyable;
import unnamed.PeerColorContext;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.EditorDelegate;
import unnamed.TextContext;

public abstract class AbstractTimelineGrid extends Component implements Copyable {

    protected AbstractTimelineGrid() {
    }

    protected final void resetHook() {

    }

    public TimelineGrid asTimelineGrid() {
        // clone returns this same result rather than calling Object.clone, so it depends on the
        // same cast.
        return (TimelineGrid) VelocityRulerWidget.INSTANCE.resolve((Context2) (TimelineGrid) this);
    }

    public VelocityRulerWidget getTypeInfo() {
        return VelocityRulerWidget.INSTANCE;
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public PeerInput getPeerInput() {
        return getTypeInfo();
    }

    @Override
    public Component getEditorInput() {
        return asTimelineGrid();
    }

    @Override
    public TextContext getPeerContext() {
        return getTypeInfo();
    }

    @Override
    public Context2 getEditorContext() {
        return asTimelineGrid();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return getTypeInfo();
    }

    @Override
    public EditorDelegate getEditorTiming() {
        return asTimelineGrid();
    }

    @Override
    public Group getEditorTheme() {
        return asTimelineGrid();
    }

    @Override
    public PeerColorContext getPeerColors() {
        return getTypeInfo();
    }

    @Override
    public Object clone() {
        return asTimelineGrid();
    }
}
