package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;
import unnamed.ArrangerClip;
import unnamed.MidiNoteTarget;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;

/**
 * Core widget of the timeline editors.
 */
public abstract class CoreWidget extends AbstractTimelineBase {

    protected CoreWidget() {
    }

    /** The editor host the widget is shown in: the one held by the editor widget that encloses it, or null. */
    public unnamed.WarpMode2 getEditorHost() {
        final EditorWidgetBase editor = findAncestor(EditorWidgetBase.class);
        return editor != null ? editor.getEditorHost() : null;
    }

    // The clip the widget shows and the note target it is bound to; subclasses hear of a target
    // coming and going, of being shown and hidden, and of selection changes.

    private ArrangerClip clip;
    private MidiNoteTarget target;
    private boolean selected;
    /** The context the widget is attached in (its target), where it looks up its document. */
    protected MidiNoteTarget parentContext;

    protected void setClip(final ArrangerClip clip) {
        this.clip = clip;
        repaint();
    }

    public ArrangerClip getClip() {
        return clip;
    }

    public MidiNoteTarget getTarget() {
        return target;
    }

    /** Binds the widget to a target: the old one is detached first, then the new one attached. */
    protected void setTarget(final MidiNoteTarget target) {
        if (this.target == target) {
            return;
        }
        if (this.target != null) {
            onTargetDetached(this.target);
        }
        this.target = target;
        this.parentContext = target;
        if (target != null) {
            onTargetAttached(target);
        }
    }

    protected void onTargetAttached(final MidiNoteTarget target) {
    }

    protected void onTargetDetached(final MidiNoteTarget target) {
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        onShown();
    }

    @Override
    protected void onDetach() {
        onHidden();
        super.onDetach();
    }

    /** The widget is on a display now. */
    protected void onShown() {
    }

    /** The widget left the display. */
    protected void onHidden() {
    }

    @Override
    protected void setSelected(final boolean selected) {
        final boolean changed = selected != this.selected;
        this.selected = selected;
        super.setSelected(selected);
        if (changed) {
            onSelectedChanged(selected);
        }
    }

    protected void onSelectedChanged(final boolean selected) {
    }

    // The object seen as its own type and as each type above it.

    public PeerTiming getPeerLabel() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public Clip2 getPeerColors() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public AbstractTimelineBase getDataView() {
        return this;
    }

    public EditorBounds getNoteView() {
        return this;
    }

    public Component getBindingView() {
        return this;
    }

    public EditorDelegate getHandleView() {
        return this;
    }

    public com.drarovan.ramona.core.Group getCoreView() {
        return this;
    }

    public Clip2 getDisplayContext() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public PeerTiming getRangeContext() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public PeerInput getGridContext() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public PeerBounds getSelection() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public CellWidget getTimeline() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public Device2 getRuntime() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public com.drarovan.ramona.core.Context2 getCore2() {
        return (com.drarovan.ramona.core.Context2) this;
    }

    public CellWidget getPeerState() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    /** Whether the widget is kept when its view is rebuilt; not by default. */
    protected boolean isPersistent() {
        return false;
    }

    /** Checks the widget's invariants (the widgets' name of checkInvariants). */
    public void verifyState() throws com.drarovan.ramona.core.InvariantFailedException {
        checkInvariants();
    }

    /** Whether the widget takes the keyboard focus; not by default. */
    protected boolean isFocusable() {
        return false;
    }

    /** The background the widget is painted on: the one set with setBackground. */
    public unnamed.Background getBackground() {
        return getPaintedBackground();
    }

    /** The size the widget asks its layout for: its computed preferred size. */
    public com.drarovan.base.geom.LongSize getPreferredSize() {
        return computePreferredSize();
    }

    /** The arranger timeline the widget is shown in, or null when its timeline is another one. */
    public unnamed.ArrangerTimelineContext getArrangerTimeline() {
        final unnamed.TimelineContext context = super.getTimelineContext();
        return context instanceof unnamed.ArrangerTimelineContext ? (unnamed.ArrangerTimelineContext) context : null;
    }

    /** Where the widget's content crosses a value; a plain core widget has no content to cross. */
    public unnamed.CrossingSource getCrossingSource(final boolean muteSoloMode, final boolean hideInstrumentMode) {
        return new unnamed.CompositeCrossingSource();
    }

    /** The project document of the note target the widget is bound to, or null while unbound. */
    public com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
        return target != null ? (com.drarovan.flt.document.core.iface.ProjectDocument) target.lookup(
                com.drarovan.flt.document.core.iface.ProjectDocument.class) : null;
    }
}
