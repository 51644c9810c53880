/*
 * Answers the EditorInterface view queries in pairs. Each "...Type" method returns the shared
 * StyleRegistry.DEFAULT, and each "as..." method returns getPresenter(). getPresenter casts this
 * to PresenterWidget and passes it through that registry's cast. getModel and getEditor both
 * resolve to the superclass model cast to EditorModel. clone answers with the presenter as well.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.EditorInterface;
import unnamed.EditorModel;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.WarpMode2;

public abstract class TimelineEditorBase extends EditorCore implements EditorInterface {
    protected TimelineEditorBase() {
    }

    protected final void lockView() {
    }

    // Resolves this object through the shared type descriptor.
    public PresenterWidget getPresenter() {
        // The direct cast to PresenterWidget comes first, so a subclass that is not one throws
        // ClassCastException before the registry is consulted.
        return (PresenterWidget) StyleRegistry.DEFAULT.cast((Context2) (PresenterWidget) this);
    }

    public StyleRegistry getStyle() {
        return StyleRegistry.DEFAULT;
    }

    public EditorModel getEditor() {
        // Calls super.getModel(), not this.getModel(). The getModel override below delegates here,
        // so calling the overridden one would loop.
        return (EditorModel) super.getModel();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public EditorModel getModel() {
        return this.getEditor();
    }

    @Override
    public TimelineToolbarWidget editorCoreType() {
        // Every type query returns the same StyleRegistry.DEFAULT. StyleRegistry must be a subtype
        // of each declared return type for these to compile.
        return this.getStyle();
    }

    @Override
    public EditorCore asEditorCore() {
        return this.getPresenter();
    }

    @Override
    public Device2 contextType() {
        return this.getStyle();
    }

    @Override
    public Context2 asContext() {
        return this.getPresenter();
    }

    @Override
    public CellWidget timelineBaseType() {
        return this.getStyle();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return this.getPresenter();
    }

    @Override
    public PeerBounds editorBoundsType() {
        return this.getStyle();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return this.getPresenter();
    }

    @Override
    public PeerInput componentType() {
        return this.getStyle();
    }

    @Override
    public Component asComponent() {
        return this.getPresenter();
    }

    @Override
    public PeerTiming editorDelegateType() {
        return this.getStyle();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return this.getPresenter();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return this.getPresenter();
    }

    @Override
    public Clip2 groupType() {
        return this.getStyle();
    }

    @Override
    public Object clone() {
        // clone returns getPresenter() and does not build a new instance here.
        return this.getPresenter();
    }
}
