package unnamed;

import com.drarovan.flt.widget.core.timeline.ClipNoteLanes;

/**
 * The view of the clip editor panel. It offers the edit commands the capabilities of the focused editor allow.
 * It is the window's clip editor: a clip shown in it is edited in its note editor (a note clip's
 * notes; an audio clip sets the mode toggle and shows no notes), under the toggle between the
 * editor's modes (on for audio).
 */
public class ClipEditorView extends PanelView implements ClipEditor, EditorLayout, PanelNode
{
    protected ClipEditorView()
    {
    }

    /** The clip editor of the controller's project, the view of the panel. */
    public static ClipEditorView create(final DocumentViewController controller, final ClipEditorPanel panel)
    {
        final ClipEditorView view = new ClipEditorView();
        view.setContent(panel);
        view.noteEditor = new ClipNoteLanes((Project) controller.getDocumentWindow().getDocument());
        view.modeToggle.setParent(view);
        view.noteEditor.setParent(view);
        return view;
    }

    /** The mode toggle at the top, the note editor under it over the rest of the view. */
    @Override
    protected void layoutChildren()
    {
        super.layoutChildren();
        final long toggle = modeToggle.measuredHeight();
        modeToggle.setBounds(0, 0, modeToggle.measuredWidth(), toggle);
        noteEditor.setBounds(0, toggle, getWidth(), Math.max(0, getHeight() - toggle));
    }

    public EditCapabilities getCapabilities()
    {
        return capabilities;
    }

    public void setCapabilities(final EditCapabilities capabilities)
    {
        this.capabilities = capabilities;
    }

    public void clearCapabilities()
    {
        capabilities = null;
    }

    /** The note editor of the view. */
    public ClipNoteLanes getNoteEditor()
    {
        return noteEditor;
    }

    /** A preview shows the clip as showClip does, without taking the focus or scrolling. */
    @Override
    public void previewClip(final ClipEditorBase clip, final double time, final MouseButton button)
    {
        showClip(clip, time, false, false);
    }

    /**
     * Shows the clip: a note clip's notes in the note editor, whose rows scroll to them when asked
     * (the clip fills the editor's width, so the time is shown with it); the note editor takes the
     * focus when asked.
     */
    @Override
    public void showClip(final ClipEditorBase clip, final double time, final boolean focus, final boolean scroll)
    {
        noteEditor.show(clip instanceof NoteClip ? (NoteClip) clip : null, scroll);
        if (focus)
        {
            noteEditor.focus();
        }
    }

    /** Both sections, the arranger's clips and the shown clip's content, are the note editor: it takes the focus. */
    @Override
    public void showSection(final EditorSection section)
    {
        noteEditor.focus();
    }

    /** The layout of the editor's content: the view itself. */
    @Override
    public Object getLayout()
    {
        return this;
    }

    @Override
    public ToggleButton getModeToggle()
    {
        return modeToggle;
    }

    private EditCapabilities capabilities;

    private final ToggleButton modeToggle = new ToggleButton();

    private ClipNoteLanes noteEditor;
}
