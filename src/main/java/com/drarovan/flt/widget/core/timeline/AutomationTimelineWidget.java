/*
 * Abstract base for an automation lane widget that holds an optional AutomationSequence and
 * builds, on demand, an evaluation scope that exposes it under the name "automation_sequence".
 * activate hands the held sequence to attachSequence, and dispose hands it to detachSequence
 * before clearing it; detachListeners drops the cached scope so the next getEvalScope builds a new
 * one. The interface accessors split into two families: the get*Type, getDevice2, getCellWidget,
 * getPeer* and getClip2 methods answer getSequenceModel(), while the as*() methods and clone
 * answer getContext(), so a subclass must supply both.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.core.timeline.SequenceModel;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.SequenceHandle;
import com.drarovan.ramona.expression.eval.EvalScope;

import unnamed.AbstractTimelineBase;
import unnamed.AutomationSequence;
import unnamed.AutomationSequenceOwner;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.Assertions2;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;

public abstract class AutomationTimelineWidget
    extends AutomationLaneBase
    implements AutomationSequenceOwner {
    /**
     * May be null; checkInvariants requires it to be set once the widget reports itself complete.
     */
    protected AutomationSequence sequence;

    /**
     * Cache for getEvalScope: null until the first call, and set back to null by detachListeners.
     */
    private EvalScope evalScope;

    protected AutomationTimelineWidget() {
        // Starts null, so activate and dispose skip the attach and detach calls until setSequence
        // stores one.
        sequence = null;
    }

    protected final void setSequence(AutomationSequence sequence) {
        // Only stores the reference and calls neither attachSequence nor detachSequence; activate
        // attaches whatever is held at that moment, and dispose detaches whatever is held then.
        this.sequence = sequence;
    }

    /**
     * Every as*() accessor and clone answer this object.
     */
    public abstract AutomationTimelineBase getContext();

    /** The value at the position on the parameter's curve; answered from the widget's sequence. */
    public abstract double computeValue(unnamed.ModulatedParameter parameter, double position, boolean round);

    /** Draws the parameter's segments from start to end; answered from the widget's sequence. */
    public abstract void drawSegment(unnamed.ModulatedParameter parameter, unnamed.SnapFilter filter,
        unnamed.GridSettings settings, double start, double end, int index);

    /** Draws the parameter's segment at the position; answered from the widget's sequence. */
    public abstract void drawSegment(unnamed.ModulatedParameter parameter, unnamed.SnapFilter filter,
        unnamed.GridSettings settings, double position, double value);

    public SequenceModel getSequenceModel() {
        // Throws in this class, so createSequenceHandle, populateEvalScope and every
        // get*Type-style accessor fail unless a subclass overrides it.
        throw new IllegalStateException();
    }

    protected void attachSequence(AutomationSequence sequence) {
        // Called from activate only when a sequence is held; this class does nothing beyond
        // asserting non-null.
        assert (sequence != null);
    }

    protected void detachSequence(AutomationSequence sequence) {
        // Called from dispose while the field still holds the sequence, just before it is cleared.
        assert (sequence != null);
    }

    public SequenceHandle createSequenceHandle() {
        // Requires the widget to be initialized; the handle pairs this widget with the Context2
        // view of getSequenceModel().
        assert Assertions2.isCodeGenEnabled(isInitialized());
        return new SequenceHandle(this, getSequenceModel().asContext2());
    }

    public AutomationSequence getSequence() {
        return sequence;
    }

    @Override
    public boolean isNotLocked() {
        // Answers true so the isNotLocked assertions in getEvalScope and detachListeners hold
        // unless a subclass overrides it.
        return true;
    }

    @Override
    public void activate() {
        // Base activation runs first, so attachSequence sees a fully activated widget.
        super.activate();
        if (sequence != null) {
            attachSequence(sequence);
        }
    }

    /** Creates the evaluation scope lazily on first access. */
    @Override
    public EvalScope getEvalScope() {
        // The scope may only be requested while scopes are enabled and the widget is not locked.
        assert isScopeEnabled();
        assert isNotLocked();
        // Built once and then reused on later calls until detachListeners clears it.
        if (evalScope == null) {
            evalScope = createEvalScope();
        }
        return evalScope;
    }

    @Override
    public void dispose() {
        // dispose may run only once; a second call fails this assertion.
        assert Assertions2.isCodeGenEnabled(!isDisposed());
        if (sequence != null) {
            // The sequence is detached before the field is cleared, because detachSequence needs
            // it; super.dispose runs last.
            detachSequence(sequence);
            sequence = null;
        }
        super.dispose();
    }

    @Override
    protected void detachListeners() {
        assert isNotLocked();
        super.detachListeners();
        // Cleared after the base listeners are detached, so the next getEvalScope builds a fresh
        // scope.
        evalScope = null;
    }

    @Override
    protected void populateEvalScope(EvalScope scope) {
        super.populateEvalScope(scope);
        // Each time a scope is populated it receives a new handle, which needs getSequenceModel
        // overridden and the widget initialized.
        scope.define("automation_sequence", createSequenceHandle());
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        // A complete widget must hold a sequence; an incomplete one may still have none.
        assert Assertions2.isCodeGenEnabled(
            isComplete() ? getSequence() != null : true);
    }

    @Override
    public ValueEventSequenceWidgetType getValueEventSequenceWidgetType() {
        return getSequenceModel();
    }

    @Override
    public AutomationLaneBase asAutomationLaneBase() {
        return getContext();
    }

    @Override
    public Device2 getDevice2() {
        return getSequenceModel();
    }

    @Override
    public Context2 asContext2() {
        return getContext();
    }

    @Override
    public AbstractTimelineWidget4Type getAbstractTimelineWidget4Type() {
        return getSequenceModel();
    }

    @Override
    public AbstractTimelineWidget4 asAbstractTimelineWidget4() {
        return getContext();
    }

    @Override
    public TimelineWidget2Type getTimelineWidget2Type() {
        return getSequenceModel();
    }

    @Override
    public TimelineWidget2 asTimelineWidget2() {
        return getContext();
    }

    @Override
    public CellWidget getCellWidget() {
        return getSequenceModel();
    }

    @Override
    public AbstractTimelineBase asAbstractTimelineBase() {
        return getContext();
    }

    @Override
    public PeerBounds getPeerBounds() {
        return getSequenceModel();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return getContext();
    }

    @Override
    public PeerInput getPeerInput() {
        return getSequenceModel();
    }

    @Override
    public Component asComponent() {
        return getContext();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return getSequenceModel();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return getContext();
    }

    @Override
    public Group asGroup() {
        return getContext();
    }

    @Override
    public Clip2 getClip2() {
        return getSequenceModel();
    }

    @Override
    public Object clone() {
        // Like the as*() accessors, this answers getContext(); no copy of this widget is made
        // here.
        return getContext();
    }

    /** The grid that positions on the timeline snap to; AutomationTimelineBase reads it from its sequence. */
    public abstract unnamed.GridSettings getGridSettings();

    /** The events the timeline shows. */
    public abstract java.util.Collection getEvents();

    /** The context that the parameter's values resolve in: for an automation timeline, the parameter itself. */
    public abstract unnamed.ModulatedParameter toTimelineContext(unnamed.ModulatedParameter parameter);
}
