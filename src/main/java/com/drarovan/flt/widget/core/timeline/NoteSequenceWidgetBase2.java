/*
 * Base for note sequence widgets that may hold a ClipTimelineView model and build an evaluation
 * context on demand. The model is set through setModel, announced by onModelAttached in onInit and
 * withdrawn by onModelDetached in onDestroy. Most host getters answer with one of two objects: the
 * shared PitchRulerWidget.INSTANCE descriptor, or toWidget, the result of converting this widget
 * through that descriptor. The evaluation context is cached until onReset and binds a new
 * NoteSequence under note_sequence.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelRef;
import com.drarovan.ramona.core.NoteSequence;
import com.drarovan.ramona.expression.eval.EvalContext;

import unnamed.Assertions2;
import unnamed.ClipTimelineView;
import unnamed.EditorDelegate;
import unnamed.PeerTiming;
import unnamed.Component;
import unnamed.PeerInput;
import unnamed.TextContext;
import unnamed.Clip2;
import unnamed.NoteSequenceHost;

public abstract class NoteSequenceWidgetBase2
        extends PitchRuler
        implements NoteSequenceHost {

    protected ClipTimelineView model = null;
    private EvalContext evalContext;

    protected NoteSequenceWidgetBase2() {
    }

    /**
     * Must be called before onInit for onModelAttached to fire; a model set later is never
     * announced.
     */
    protected final void setModel(final ClipTimelineView tv) {
        this.model = tv;
    }

    @Override
    public void onInit() {
        super.onInit();
        if (this.model != null) {
            onModelAttached(this.model);
        }
    }

    @Override
    public void onDestroy() {
        // The detach hook runs and the field is cleared before super.onDestroy, so a second
        // destroy calls no hook.
        assert Assertions2.isCodeGenEnabled(!isAttached());
        if (this.model != null) {
            onModelDetached(this.model);
            this.model = null;
        }
        super.onDestroy();
    }

    public WidgetModel toWidget() {
        // clone and each getter that returns toWidget go through this conversion.
        return (WidgetModel) PitchRulerWidget.INSTANCE.convert((WidgetModel) this);
    }

    public PitchRulerWidget getDescriptor() {
        return PitchRulerWidget.INSTANCE;
    }

    @Override
    public ModelRef getSequenceRef() {
        // Each call builds a new NoteSequence; none is cached.
        return newNoteSequence();
    }

    @Override
    public Object clone() {
        return toWidget();
    }

    protected void onModelAttached(final ClipTimelineView tv) {
        assert tv != null;
    }

    protected void onModelDetached(final ClipTimelineView tv) {
        assert tv != null;
    }

    public NoteSequence newNoteSequence() {
        assert Assertions2.isCodeGenEnabled(isValid());
        return new NoteSequence(this,
                getDescriptor().getNoteSequenceProperty());
    }

    public ClipTimelineView getClipTimelineView() {
        return this.model;
    }

    @Override
    public boolean isNotLocked() {
        return true;
    }

    @Override
    public EvalContext getEvalContext() {
        assert isReady();
        assert isNotLocked();
        // Built on first use and kept until onReset clears it, so later calls share one context.
        if (this.evalContext == null) {
            this.evalContext = createEvalContext();
        }
        return this.evalContext;
    }

    @Override
    protected void onReset() {
        assert isNotLocked();
        super.onReset();
        this.evalContext = null;
    }

    @Override
    protected void onEvalContextCreated(final EvalContext v) {
        super.onEvalContextCreated(v);
        // Every new evaluation context gets its own NoteSequence bound to note_sequence, after the
        // base class has set it up.
        v.set("note_sequence", newNoteSequence());
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        // When assertions are enabled, fails if the model is required but absent.
        assert Assertions2.isCodeGenEnabled(isModelRequired() ? getClipTimelineView() != null : true);
    }

    @Override
    public RulerState getRulerState() {
        return getDescriptor();
    }

    @Override
    public PitchRuler getRuler() {
        return toWidget();
    }

    @Override
    public TextContext getTextContext() {
        return getDescriptor();
    }

    @Override
    public BeatGridWidgetType getContext() {
        return getDescriptor();
    }

    @Override
    public NoteRangeModel getNoteRangeModel() {
        return getDescriptor();
    }

    @Override
    public RangeWidget getRangeWidget() {
        return toWidget();
    }

    @Override
    public PeerInput getInput() {
        return getDescriptor();
    }

    @Override
    public Component getComponent() {
        return toWidget();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return getDescriptor();
    }

    @Override
    public EditorDelegate getEditorDelegate() {
        return toWidget();
    }

    @Override
    public Group getGroup() {
        return toWidget();
    }

    @Override
    public Clip2 getClip2() {
        return getDescriptor();
    }

    /**
     * Whether the widget must have its model: while it is attached, since the model is dropped
     * only in onDestroy, once the widget is detached.
     */
    protected boolean isModelRequired() {
        return isAttached();
    }
}
