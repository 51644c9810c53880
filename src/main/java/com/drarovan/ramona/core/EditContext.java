package com.drarovan.ramona.core;

/**
 * The context an edit of a timeline runs in: the object edited, and the state of its context at
 * the start of the edit. It guards the edit: one edit at a time holds its locks until it ends.
 */
public class EditContext implements TransactionGuard, unnamed.EditorContext
{
    private final Object owner;
    private final Object state;

    public EditContext(final Object owner, final Object state)
    {
        this.owner = owner;
        this.state = state;
    }

    public Object getOwner()
    {
        return owner;
    }

    /** The state of the context at the start of the edit, as it was handed in. */
    public Object getEditState()
    {
        return state;
    }

    private String activeEdit;
    private final java.util.Set heldLocks = new java.util.HashSet();

    /** Starts the edit with its locks; false while another edit in this context holds them. */
    @Override
    public boolean tryBegin(final String title, final java.util.Set locks)
    {
        if (activeEdit != null) {
            return false;
        }
        activeEdit = title;
        if (locks != null) {
            heldLocks.addAll(locks);
        }
        return true;
    }

    @Override
    public void end()
    {
        activeEdit = null;
        heldLocks.clear();
    }

    private EditTransaction transaction;

    /** The transaction the edits of this context are made in; one per context, made on first use. */
    public EditTransaction getTransaction()
    {
        if (transaction == null) {
            transaction = new EditTransaction();
        }
        return transaction;
    }

    // As the context an editor works in (a timeline widget's getContext() hands it out): the edit's
    // own flag says whether an edit is going on; the rest is the editor context of the edited object.

    /**
     * The editor context of the object edited: the object itself when it is one, else that of the
     * timeline widget's model; null while there is none.
     */
    private unnamed.EditorContext getEditorContext()
    {
        if (owner instanceof unnamed.EditorContext) {
            return (unnamed.EditorContext) owner;
        }
        if (owner instanceof com.drarovan.flt.widget.core.timeline.TimelineWidget2) {
            final com.drarovan.flt.widget.core.timeline.SplitTool model = ((com.drarovan.flt.widget.core.timeline.TimelineWidget2) owner).getModel();
            return model != null ? model.getContext() : null;
        }
        return null;
    }

    @Override
    public unnamed.EditController getController()
    {
        final unnamed.EditorContext editor = getEditorContext();
        return editor != null ? editor.getController() : null;
    }

    @Override
    public unnamed.WarpMode2 getTrackView()
    {
        final unnamed.EditorContext editor = getEditorContext();
        return editor != null ? editor.getTrackView() : null;
    }

    @Override
    public Object getSource()
    {
        final unnamed.EditorContext editor = getEditorContext();
        return editor != null ? editor.getSource() : null;
    }

    @Override
    public unnamed.Element2 getInsertionPoint()
    {
        final unnamed.EditorContext editor = getEditorContext();
        return editor != null ? editor.getInsertionPoint() : null;
    }

    @Override
    public Group getMainObject()
    {
        final unnamed.EditorContext editor = getEditorContext();
        return editor != null ? editor.getMainObject() : null;
    }

    @Override
    public unnamed.NoteSelection getSelection()
    {
        final unnamed.EditorContext editor = getEditorContext();
        return editor != null ? editor.getSelection() : null;
    }

    @Override
    public void setFocus(final Object target)
    {
        final unnamed.EditorContext editor = getEditorContext();
        if (editor != null) {
            editor.setFocus(target);
        }
    }

    /** Whether an edit is going on: one begun in this context, or one in the editor's. */
    @Override
    public boolean isEditing()
    {
        if (activeEdit != null) {
            return true;
        }
        final unnamed.EditorContext editor = getEditorContext();
        return editor != null && editor.isEditing();
    }

    @Override
    public void refresh()
    {
        final unnamed.EditorContext editor = getEditorContext();
        if (editor != null) {
            editor.refresh();
        }
    }

    @Override
    public unnamed.TimelineEditor getTimelineEditor()
    {
        final unnamed.EditorContext editor = getEditorContext();
        return editor != null ? editor.getTimelineEditor() : null;
    }
}
